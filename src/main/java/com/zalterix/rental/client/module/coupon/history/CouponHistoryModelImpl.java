/*
 * Fetches coupon history by handing each request to UserRepository's history query, the only
 * difference from the current-coupon model.
 */
package com.zalterix.rental.client.module.coupon.history;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class CouponHistoryModelImpl implements CouponHistoryModel {

    public CouponHistoryModelImpl() {
    }

    @Override
    public Observable<CouponListBean> getCouponList(RequestParams params) {
        return UserRepository.getInstance().getCouponHistoryList(params);
    }
}

/*
 * Fetches the current coupon list by handing each request straight to the shared UserRepository
 * instance, with no logic of its own between the params and the result.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class CouponListModelImpl implements CouponListModel {

    public CouponListModelImpl() {
    }

    @Override
    public Observable<CouponListBean> getCouponList(RequestParams params) {
        return UserRepository.getInstance().getCouponList(params);
    }
}

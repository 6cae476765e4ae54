/*
 * Forwards both coupon-center calls to the UserRepository singleton without changing arguments or
 * results, so paging parameters and claim ids pass straight through.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.torvato.net.RequestParams;

public class CouponCenterModelImpl implements CouponCenterModel {
    @Override
    public io.reactivex.Observable<CouponCenterListBean> getCouponCenterList(RequestParams params) {
        return UserRepository.getInstance().getCouponCenter(params);
    }

    @Override
    public io.reactivex.Observable<String> receiveCoupon(String id) {
        return UserRepository.getInstance().receiveCoupon(id);
    }
}

package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

public class CouponListModelImpl implements CouponListModel {

    public CouponListModelImpl() {
    }

    @Override
    public i_2<CouponListBean> getCouponList(RequestParams params) {
        // Delegates to the shared UserRepository instance. No mapping or caching is done here.
        return UserRepository.getInstance().getCouponList(params);
    }
}

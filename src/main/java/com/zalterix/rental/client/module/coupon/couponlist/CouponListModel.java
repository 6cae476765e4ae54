package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Source of current coupon pages. The params carry the paging index the presenter builds.
 */
public interface CouponListModel {

    i_2<CouponListBean> getCouponList(RequestParams params);
}

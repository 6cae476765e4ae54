package com.zalterix.rental.client.module.coupon.history;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Source of coupon history pages. The params carry the paging index.
 */
public interface CouponHistoryModel {

    i_2<CouponListBean> getCouponList(RequestParams params);
}

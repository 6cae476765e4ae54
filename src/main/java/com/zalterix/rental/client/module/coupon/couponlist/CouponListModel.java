/*
 * Supplies the current coupon list as an Observable of CouponListBean for the given request
 * parameters.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface CouponListModel {

    Observable<CouponListBean> getCouponList(RequestParams params);
}

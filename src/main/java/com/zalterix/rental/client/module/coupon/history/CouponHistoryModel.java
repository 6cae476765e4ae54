/*
 * Supplies the coupon history as an Observable of CouponListBean for the given request parameters.
 */
package com.zalterix.rental.client.module.coupon.history;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface CouponHistoryModel {

    Observable<CouponListBean> getCouponList(RequestParams params);
}

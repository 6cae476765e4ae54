/*
 * Declares the two data calls the coupon-center presenter needs: a paged list fetch and a claim by
 * coupon id.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.torvato.net.RequestParams;

public interface CouponCenterModel {
    io.reactivex.Observable<CouponCenterListBean> getCouponCenterList(RequestParams params);

    io.reactivex.Observable<String> receiveCoupon(String id);
}

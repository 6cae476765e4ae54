/*
 * Adds the claim-success callback to the base list view contract.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.zalterix.rental.client.common.baseList.BaseListContract;

public interface CouponCenterView<T> extends BaseListContract.IView<T> {
    void onReceiveCouponSuccess(String result);
}

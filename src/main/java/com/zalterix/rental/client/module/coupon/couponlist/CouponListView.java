/*
 * Names the coupon list screen's view contract; it adds nothing to BaseListContract.IView.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.common.baseList.BaseListContract;

public interface CouponListView<T> extends BaseListContract.IView<T> {

}

/*
 * Names the coupon history screen's view contract; it adds nothing to BaseListContract.IView.
 */
package com.zalterix.rental.client.module.coupon.history;

import com.zalterix.rental.client.common.baseList.BaseListContract;

public interface CouponHistoryView<T> extends BaseListContract.IView<T> {

}

/*
 * Fixes the list presenter base to CouponHistoryView and CouponHistoryModel, so
 * CouponHistoryPresenterImpl only has to supply the model and the loading.
 */
package com.zalterix.rental.client.module.coupon.history;

import com.zalterix.rental.client.common.baseList.BaseListPresenter;
import com.zalterix.rental.client.module.data.bean.CouponBean;

public abstract class CouponHistoryPresenter extends BaseListPresenter<CouponHistoryView<CouponBean>, CouponHistoryModel> {

}

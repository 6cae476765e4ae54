/*
 * Fixes the list presenter base to CouponListView and CouponListModel, so CouponListPresenterImpl
 * only has to supply the model and the loading.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import com.zalterix.rental.client.common.baseList.BaseListPresenter;
import com.zalterix.rental.client.module.data.bean.CouponBean;

public abstract class CouponListPresenter extends BaseListPresenter<CouponListView<CouponBean>, CouponListModel> {

}

/*
 * Fixes the list presenter's view and model types for the coupon center and adds no behaviour of
 * its own.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.zalterix.rental.client.common.baseList.BaseListPresenter;
import com.zalterix.rental.client.module.data.bean.CouponCenterBean;

public abstract class CouponCenterBasePresenter extends BaseListPresenter<CouponCenterView<CouponCenterBean>, CouponCenterModel> {

}

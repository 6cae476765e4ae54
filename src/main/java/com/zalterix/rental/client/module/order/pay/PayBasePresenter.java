/*
 * Fixes the presenter's view type to PayView and its model type to PayModel.
 */
package com.zalterix.rental.client.module.order.pay;

import com.base.rxextention.mvp.BasePresenter;

public abstract class PayBasePresenter extends BasePresenter<PayView, PayModel> {
}

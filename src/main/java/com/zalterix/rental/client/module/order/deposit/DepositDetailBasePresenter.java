/*
 * Ties the deposit presenter to DepositDetailView and DepositDetailModel as its view and model
 * types.
 */
package com.zalterix.rental.client.module.order.deposit;

import com.base.rxextention.mvp.BasePresenter;

public abstract class DepositDetailBasePresenter extends BasePresenter<DepositDetailView,DepositDetailModel> {

}

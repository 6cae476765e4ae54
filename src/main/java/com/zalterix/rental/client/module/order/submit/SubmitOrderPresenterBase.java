/*
 * Fixes the view and API types of BasePresenter for the order-submit presenter.
 */
package com.zalterix.rental.client.module.order.submit;

import com.base.rxextention.mvp.BasePresenter;

public abstract class SubmitOrderPresenterBase extends BasePresenter<OrderSubmitView, OrderSubmitApi> {
}

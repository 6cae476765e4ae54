package com.zalterix.rental.client.module.order.detail;

import com.base.rxextention.mvp.BasePresenter;

/**
 * 订单详情基类 Presenter.
 */
public abstract class OrderDetailBasePresenter extends BasePresenter<OrderDetailView, OrderDetailModel> {
}

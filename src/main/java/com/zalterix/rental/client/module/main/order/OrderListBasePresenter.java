package com.zalterix.rental.client.module.main.order;

import com.base.rxextention.mvp.BasePresenter;

/**
 * @Description：订单列表presenter基类
 */
public abstract class OrderListBasePresenter extends BasePresenter<OrderListView, OrderListModel> {
}

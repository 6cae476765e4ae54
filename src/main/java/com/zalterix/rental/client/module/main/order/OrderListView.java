package com.zalterix.rental.client.module.main.order;

import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.base.rxextention.mvp.BaseView;

/**
 * @Description：订单列表view
 */
public interface OrderListView extends BaseView {


    /**
     * 展示订单列表
     */
    void showOrderList(OrderListBean orderListBean);
}

package com.zalterix.rental.client.module.main.order;

import com.zalterix.rental.client.module.data.bean.OrderListBean;

import k.a.i_2;

/**
 * @Description：订单列表model
 */
public interface OrderListModel {

    /**
     * 请求订单列表数据
     */
    i_2<OrderListBean> requestOrderList(String action, String loadMoreIndex);
}

package com.zalterix.rental.client.module.main.order;

import com.zalterix.rental.client.module.data.bean.OrderListBean;

import io.reactivex.Observable;

/**
 * @Description：订单列表model
 */
public interface OrderListModel {

    /**
     * 请求订单列表数据
     */
    Observable<OrderListBean> requestOrderList(String action, String loadMoreIndex);
}

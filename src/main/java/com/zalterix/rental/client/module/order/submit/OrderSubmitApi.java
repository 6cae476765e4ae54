/*
 * Order requests the presenter relies on: a price quote and a submit, both built from request
 * params, and an order lookup by id, each emitting an OrderBean.
 */
package com.zalterix.rental.client.module.order.submit;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

public interface OrderSubmitApi {

    io.reactivex.Observable<OrderBean> getOrderPrice(RequestParams param);

    io.reactivex.Observable<OrderBean> getOrderDetail(String orderId);

    io.reactivex.Observable<OrderBean> submitOrder(RequestParams param);

}

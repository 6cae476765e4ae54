package com.zalterix.rental.client.module.order.submit;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

/**
 * Order calls used by the submit screen: a price quote, order detail by id, and submission.
 */
public interface OrderSubmitApi {

    k.a.i_2<OrderBean> getOrderPrice(RequestParams param);

    k.a.i_2<OrderBean> getOrderDetail(String orderId);

    k.a.i_2<OrderBean> submitOrder(RequestParams param);

}

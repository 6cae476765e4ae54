/*
 * Fulfils the order API by forwarding each call to the shared OrderRepository instance and
 * returning its Observable as is; no parameters are changed here.
 */
package com.zalterix.rental.client.module.order.submit;

import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

public class SubmitOrderModel implements OrderSubmitApi {
    @Override
    public io.reactivex.Observable<OrderBean> getOrderPrice(RequestParams param) {
        // Price quotes come from the repository's submit-order info call, not a separate price
        // call.
        return OrderRepository.getInstance().getSubmitOrderInfo(param);
    }

    @Override
    public io.reactivex.Observable<OrderBean> getOrderDetail(String orderId) {
        return OrderRepository.getInstance().getOrderDetail(orderId);
    }

    @Override
    public io.reactivex.Observable<OrderBean> submitOrder(RequestParams param) {
        return OrderRepository.getInstance().submitOrder(param);
    }
}

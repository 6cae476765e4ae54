/*
 * Maps each order operation onto the OrderApi service and returns that service's Observable
 * without added operators. Threading, retries and error handling are therefore left to whoever
 * subscribes. Order ids and RequestParams are forwarded exactly as received.
 */
package com.zalterix.rental.client.module.data.order;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.OrderApi;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

/**
 * 订单相关
 */
public class OrderRepositoryRemote implements OrderImpl {
    /**
     * Built from the host plus the rental path when this object is constructed, the same base URL
     * the shared-data remote source uses.
     */
    OrderApi mOrderApi = RetrofitUtil.get().getService(ApiConstants.URL.HOST+ApiConstants.URL.RENTAL, OrderApi.class);



    protected OrderRepositoryRemote() {
    }

    @Override
    public Observable<OrderBean> getSubmitOrderDetail(RequestParams params) {
        // The interface name getSubmitOrderDetail maps onto the service method getSubmitOrderInfo.
        return mOrderApi.getSubmitOrderInfo(params);
    }

    @Override
    public Observable<OrderBean> submitOrder(RequestParams params) {
        return mOrderApi.submitOrder(params);
    }

    @Override
    public Observable<OrderBean> getOrderDetail(String orderId) {
        return mOrderApi.getOrderDetail(orderId);
    }

    public Observable<OrderListBean> getOrderList(RequestParams params) {
        // Outside OrderImpl, so it is reached only through OrderRepository.getOrderList.
        return mOrderApi.getOrderList(params);
    }

    @Override
    public Observable<String> aliPay(RequestParams params) {
        return mOrderApi.aliPay(params);
    }

    @Override
    public Observable<WechatEntity> wechatPay(RequestParams params) {
        return mOrderApi.wechatPay(params);
    }

    @Override
    public Observable<OrderBean> cancelOrder(String orderId) {
        return mOrderApi.cancelOrder(orderId);
    }

    @Override
    public Observable<String> wxPayScore(RequestParams params) {
        return mOrderApi.wxPayScore(params);
    }
}

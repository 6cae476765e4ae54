/*
 * Gives one lazily created shared access point for order data. Each order, payment and
 * cancellation call is forwarded to the remote delegate, and its Observable is returned unchanged.
 * Nothing is cached or stored locally by these methods, and getOrderList is offered in addition to
 * the OrderImpl operations.
 */
package com.zalterix.rental.client.module.data.order;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * 订单相关
 */
public class OrderRepository implements OrderImpl {

    /**
     * volatile lets the unlocked check in get() see only a fully constructed instance.
     */
    private static volatile OrderRepository mInstance;

    public static OrderRepository get() {
        // The check runs once without the lock and again inside it, so concurrent first calls
        // build one repository.
        if (mInstance == null) {
            synchronized (OrderRepository.class) {
                if (mInstance == null) {
                    mInstance = new OrderRepository();
                }
            }
        }
        return mInstance;
    }

    private OrderRepository() {
    }

    /**
     * Both delegates are built with the singleton, so the first get() also builds the order API
     * service.
     */
    private OrderRepositoryLocal mLocal = new OrderRepositoryLocal();
    private OrderRepositoryRemote mRemote = new OrderRepositoryRemote();


    @Override
    public Observable<OrderBean> getSubmitOrderDetail(RequestParams params) {
        return mRemote.getSubmitOrderDetail(params);
    }

    @Override
    public Observable<OrderBean> submitOrder(RequestParams params) {
        return mRemote.submitOrder(params);
    }

    @Override
    public Observable<OrderBean> getOrderDetail(String orderId) {
        return mRemote.getOrderDetail(orderId);
    }

    /**
     * Not part of OrderImpl, so callers that hold only the interface type cannot list orders.
     */
    public Observable<OrderListBean> getOrderList(RequestParams params) {
        return mRemote.getOrderList(params);
    }

    @Override
    public Observable<String> aliPay(RequestParams params) {
        return mRemote.aliPay(params);
    }

    @Override
    public Observable<WechatEntity> wechatPay(RequestParams params) {
        return mRemote.wechatPay(params);
    }

    @Override
    public Observable<OrderBean> cancelOrder(String orderId) {
        return mRemote.cancelOrder(orderId);
    }

    @Override
    public Observable<String> wxPayScore(RequestParams params) {
        return mRemote.wxPayScore(params);
    }
}

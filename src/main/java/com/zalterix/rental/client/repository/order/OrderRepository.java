/*
 * A lazily created singleton that serves as the process-wide entry point for order requests. It
 * holds one OrderRemoteDataSource and forwards each call to it with the same arguments, returning
 * its Observable untouched. Callers reach it through getInstance, since the constructor is
 * private.
 */
package com.zalterix.rental.client.repository.order;

import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class OrderRepository {

    /**
     * volatile so that a thread reading a non-null reference outside the lock also sees the fully
     * constructed repository; without it, double-checked locking could publish a half-initialised
     * object.
     */
    private static volatile OrderRepository instance;
    /**
     * Created in the constructor and shared by every caller of the singleton.
     */
    private OrderRemoteDataSource remote;

    private OrderRepository() {
        remote = new OrderRemoteDataSource();
    }

    /**
     * The unsynchronized first check keeps the common path lock-free once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating a
     * repository.
     */
    public static OrderRepository getInstance() {

        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) {
                    instance = new OrderRepository();
                }
            }
        }
        // Returns the same object on every call after the first, so this path creates the OrderApi
        // service only once.
        return instance;

    }

    public Observable<String> aliFreeDeposit(RequestParams params) {
        return remote.aliFreeDeposit(params);
    }

    public Observable<String> aliPay(RequestParams params) {
        return remote.aliPay(params);
    }

    public Observable<OrderBean> cancelOrder(String orderId) {
        return remote.cancelOrder(orderId);
    }

    public Observable<CheckCarInfoData> getCheckCarInfo(RequestParams params) {
        return remote.getCheckCarInfo(params);
    }

    public Observable<ChooseStoreBean> getChooseStore(RequestParams params) {
        return remote.getChooseStore(params);
    }

    public Observable<DepositDetailBeanData> getDepositDetail(RequestParams params) {
        return remote.getDepositDetail(params);
    }

    public Observable<AddressFareBean> getModifyAddressFare(RequestParams params) {
        return remote.getModifyAddressFare(params);
    }

    public Observable<OrderBean> getOrderDetail(String orderId) {
        return remote.getOrderDetail(orderId);
    }

    public Observable<OrderListBean> getOrderList(RequestParams params) {
        return remote.getOrderList(params);
    }

    public Observable<OrderBean> getSubmitOrderInfo(RequestParams params) {
        return remote.getSubmitOrderInfo(params);
    }

    public Observable<String> modifyReturnAddress(RequestParams params) {
        return remote.modifyReturnAddress(params);
    }

    public Observable<String> submitCharteredOrder(RequestParams params) {
        return remote.submitCharteredOrder(params);
    }

    public Observable<String> submitEnterpriseOrder(RequestParams params) {
        return remote.submitEnterpriseOrder(params);
    }

    public Observable<String> submitLongRentOrder(RequestParams params) {
        return remote.submitLongRentOrder(params);
    }

    /**
     * Like the other methods here, nothing is added to the remote call, so any scheduling, retries
     * or error handling must be applied by the caller.
     */
    public Observable<OrderBean> submitOrder(RequestParams params) {
        return remote.submitOrder(params);
    }

    public Observable<WechatEntity> wechatPay(RequestParams params) {
        return remote.wechatPay(params);
    }

    public Observable<String> wxPayScore(RequestParams params) {
        return remote.wxPayScore(params);
    }
}

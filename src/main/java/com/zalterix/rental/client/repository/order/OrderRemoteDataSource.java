/*
 * Wraps the OrderApi service for the rental host, with one method per order or payment endpoint:
 * fetching orders, stores, deposit and address-fare details, submitting the different order kinds,
 * cancelling, and starting Alipay or WeChat payments. Each method hands its arguments straight to
 * the api and returns the api's Observable unchanged. No thread switching, caching or error
 * handling happens here; callers such as OrderRepository subscribe and deal with those.
 */
package com.zalterix.rental.client.repository.order;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.OrderApi;
import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

public class OrderRemoteDataSource {

    /**
     * Assigned in the constructor and not reassigned within this class; package-private, so other
     * classes in this package can reach the service directly.
     */
    OrderApi api;

    /**
     * Protected, so outside this package only subclasses can build one; OrderRepository creates
     * the copy it uses.
     */
    protected OrderRemoteDataSource() {
        // The base URL is the HOST and RENTAL constants joined by plain string concatenation, so
        // any separator between them must already be part of the constants.
        api = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, OrderApi.class);
    }

    public Observable<String> aliFreeDeposit(RequestParams params) {
        return api.aliFreeDeposit(params);
    }

    public Observable<String> aliPay(RequestParams params) {
        return api.aliPay(params);
    }

    /**
     * cancelOrder and getOrderDetail take a bare order id, while the other calls take a prepared
     * RequestParams.
     */
    public Observable<OrderBean> cancelOrder(String orderId) {
        return api.cancelOrder(orderId);
    }

    public Observable<CheckCarInfoData> getCheckCarInfo(RequestParams params) {
        return api.getCheckCarInfo(params);
    }

    public Observable<ChooseStoreBean> getChooseStore(RequestParams params) {
        return api.getChooseStore(params);
    }

    public Observable<DepositDetailBeanData> getDepositDetail(RequestParams params) {
        return api.getDepositDetail(params);
    }

    public Observable<AddressFareBean> getModifyAddressFare(RequestParams params) {
        return api.getModifyAddressFare(params);
    }

    public Observable<OrderBean> getOrderDetail(String orderId) {
        return api.getOrderDetail(orderId);
    }

    public Observable<OrderListBean> getOrderList(RequestParams params) {
        return api.getOrderList(params);
    }

    public Observable<OrderBean> getSubmitOrderInfo(RequestParams params) {
        return api.getSubmitOrderInfo(params);
    }

    public Observable<String> modifyReturnAddress(RequestParams params) {
        return api.modifyReturnAddress(params);
    }

    public Observable<String> submitCharteredOrder(RequestParams params) {
        return api.submitCharteredOrder(params);
    }

    public Observable<String> submitEnterpriseOrder(RequestParams params) {
        return api.submitEnterpriseOrder(params);
    }

    public Observable<String> submitLongRentOrder(RequestParams params) {
        return api.submitLongRentOrder(params);
    }

    /**
     * submitOrder emits an OrderBean, whereas the chartered, enterprise and long-rent submissions
     * emit a String.
     */
    public Observable<OrderBean> submitOrder(RequestParams params) {
        return api.submitOrder(params);
    }

    public Observable<WechatEntity> wechatPay(RequestParams params) {
        return api.wechatPay(params);
    }

    public Observable<String> wxPayScore(RequestParams params) {
        return api.wxPayScore(params);
    }
}

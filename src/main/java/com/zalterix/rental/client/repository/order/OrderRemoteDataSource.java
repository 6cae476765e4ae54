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

import k.a.i_2;

/**
 * Thin wrapper over the OrderApi service. Each method calls the API method of the same name and
 * returns its stream, without adding parameters or switching threads.
 */
public class OrderRemoteDataSource {

    OrderApi api;

    /**
     * Protected, so only this package or subclasses create it. OrderRepository keeps the one
     * instance it builds. The service is bound to HOST + RENTAL, so every order call shares that
     * base address.
     */
    protected OrderRemoteDataSource() {
        api = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, OrderApi.class);
    }

    public i_2<String> aliFreeDeposit(RequestParams params) {
        return api.aliFreeDeposit(params);
    }

    public i_2<String> aliPay(RequestParams params) {
        return api.aliPay(params);
    }

    /**
     * The order ID goes to the API on its own. No RequestParams are built for it.
     */
    public i_2<OrderBean> cancelOrder(String orderId) {
        return api.cancelOrder(orderId);
    }

    public i_2<CheckCarInfoData> getCheckCarInfo(RequestParams params) {
        return api.getCheckCarInfo(params);
    }

    public i_2<ChooseStoreBean> getChooseStore(RequestParams params) {
        return api.getChooseStore(params);
    }

    public i_2<DepositDetailBeanData> getDepositDetail(RequestParams params) {
        return api.getDepositDetail(params);
    }

    public i_2<AddressFareBean> getModifyAddressFare(RequestParams params) {
        return api.getModifyAddressFare(params);
    }

    public i_2<OrderBean> getOrderDetail(String orderId) {
        return api.getOrderDetail(orderId);
    }

    public i_2<OrderListBean> getOrderList(RequestParams params) {
        return api.getOrderList(params);
    }

    public i_2<OrderBean> getSubmitOrderInfo(RequestParams params) {
        return api.getSubmitOrderInfo(params);
    }

    public i_2<String> modifyReturnAddress(RequestParams params) {
        return api.modifyReturnAddress(params);
    }

    public i_2<String> submitCharteredOrder(RequestParams params) {
        return api.submitCharteredOrder(params);
    }

    public i_2<String> submitEnterpriseOrder(RequestParams params) {
        return api.submitEnterpriseOrder(params);
    }

    public i_2<String> submitLongRentOrder(RequestParams params) {
        return api.submitLongRentOrder(params);
    }

    public i_2<OrderBean> submitOrder(RequestParams params) {
        return api.submitOrder(params);
    }

    public i_2<WechatEntity> wechatPay(RequestParams params) {
        return api.wechatPay(params);
    }

    public i_2<String> wxPayScore(RequestParams params) {
        return api.wxPayScore(params);
    }
}

/*
 * Declares the Retrofit endpoints for the order lifecycle. It covers listing and reading orders,
 * deposit and car-check info, pre-submit details, address fares and store choice. It also covers
 * submitting standard, enterprise, chartered and long-rent orders, cancelling, changing the return
 * address, and starting payment through wechatPay, wxPayScore, aliPay and aliFreeDeposit. Every
 * method returns an RxJava Observable, so no request is sent until it is subscribed.
 */
package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface OrderApi {
    /**
     * 获取订单列表
     */
    @GET("order/token/list")
    Observable<OrderListBean> getOrderList(@QueryMap HashMap<String, String> params);

    /**
     * 获取订单详情
     */
    @GET("order/token/detail/{serialNum}")
    Observable<OrderBean> getOrderDetail(@Path("serialNum") String serialNum);

    /**
     * 获取订单押金详情
     */
    @FormUrlEncoded
    @POST("order/token/depositDetail")
    Observable<DepositDetailBeanData> getDepositDetail(@FieldMap RequestParams params);

    /**
     * 获取检车信息
     */
    @GET("order/token/checkCar")
    Observable<CheckCarInfoData> getCheckCarInfo(@QueryMap RequestParams params);


    /**
     * 提交订单前获取信息
     */
    @GET("order/token/submit/detail")
    Observable<OrderBean> getSubmitOrderInfo(@QueryMap HashMap<String, String> params);

    /**
     * 计算修改取置车地址运费
     */
    @GET("order/token/verifyReturnAddress")
    Observable<AddressFareBean> getModifyAddressFare(@QueryMap RequestParams params);


    /**
     * 获取选择门店
     */
    @GET("member/get/chooseStore")
    Observable<ChooseStoreBean> getChooseStore(@QueryMap HashMap<String, String> params);


    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("order/token/submit")
    Observable<OrderBean> submitOrder(@FieldMap RequestParams params);

    /**
     * 取消订单
     */
    @POST("order/token/cancel/{serialNum}")
    Observable<OrderBean> cancelOrder(@Path("serialNum") String serialNum);


    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("pay/token/wx/pay")
    Observable<WechatEntity> wechatPay(@FieldMap RequestParams params);


    /**
     * 微信扣款
     */
    @FormUrlEncoded
    @POST("pay/token/wx/payscore")
    Observable<String> wxPayScore(@FieldMap RequestParams params);

    /**
     * 下单(企业用车)
     */
    @FormUrlEncoded
    @POST("car/enterprise")
    Observable<String> submitEnterpriseOrder(@FieldMap RequestParams params);

    /**
     * 下单(包车)
     */
    @FormUrlEncoded
    @POST("car/chartered")
    Observable<String> submitCharteredOrder(@FieldMap RequestParams params);

    /**
     * 下单(长租)
     */
    @FormUrlEncoded
    @POST("longTimeRent")
    Observable<String> submitLongRentOrder(@FieldMap RequestParams params);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("pay/token/ali/pay")
    Observable<String> aliPay(@FieldMap RequestParams params);

    /**
     * 支付宝免押
     */
    @FormUrlEncoded
    @POST("pay/token/ali/free")
    Observable<String> aliFreeDeposit(@FieldMap RequestParams params);


    /**
     * 提交修改还车地址
     */
    @FormUrlEncoded
    @POST("order/token/updateReturnAdress")
    Observable<String> modifyReturnAddress(@FieldMap RequestParams params);

}

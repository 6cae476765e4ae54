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

import k.a.i_2;

import p.a0.c;
import p.a0.d;
import p.a0.e;
import p.a0.m_2;
import p.a0.q;
import p.a0.s;

/**
 * getOrderDetail and cancelOrder put the serial number into the {serialNum} placeholder, so the
 * name given on each parameter must match it. getSubmitOrderInfo reads order data ahead of
 * submission and submitOrder creates the order; both return OrderBean. getModifyAddressFare prices
 * a changed return address, while modifyReturnAddress submits the change. The enterprise,
 * chartered and long-rent orders use their own paths and return a String instead of an OrderBean.
 */
public interface OrderApi {
    /**
     * 获取订单列表
     */
    @e("order/token/list")
    i_2<OrderListBean> getOrderList(@s HashMap<String, String> params);

    /**
     * 获取订单详情
     */
    @e("order/token/detail/{serialNum}")
    i_2<OrderBean> getOrderDetail(@q("serialNum") String serialNum);

    /**
     * 获取订单押金详情
     */
    @d
    @m_2("order/token/depositDetail")
    i_2<DepositDetailBeanData> getDepositDetail(@c RequestParams params);

    /**
     * 获取检车信息
     */
    @e("order/token/checkCar")
    i_2<CheckCarInfoData> getCheckCarInfo(@s RequestParams params);


    /**
     * 提交订单前获取信息
     */
    @e("order/token/submit/detail")
    i_2<OrderBean> getSubmitOrderInfo(@s HashMap<String, String> params);

    /**
     * 计算修改取置车地址运费
     */
    @e("order/token/verifyReturnAddress")
    i_2<AddressFareBean> getModifyAddressFare(@s RequestParams params);


    /**
     * 获取选择门店
     */
    @e("member/get/chooseStore")
    i_2<ChooseStoreBean> getChooseStore(@s HashMap<String, String> params);


    /**
     * 提交订单
     */
    @d
    @m_2("order/token/submit")
    i_2<OrderBean> submitOrder(@c RequestParams params);

    /**
     * 取消订单
     */
    @m_2("order/token/cancel/{serialNum}")
    i_2<OrderBean> cancelOrder(@q("serialNum") String serialNum);


    /**
     * 微信支付
     */
    @d
    @m_2("pay/token/wx/pay")
    i_2<WechatEntity> wechatPay(@c RequestParams params);


    /**
     * 微信扣款
     */
    @d
    @m_2("pay/token/wx/payscore")
    i_2<String> wxPayScore(@c RequestParams params);

    /**
     * 下单(企业用车)
     */
    @d
    @m_2("car/enterprise")
    i_2<String> submitEnterpriseOrder(@c RequestParams params);

    /**
     * 下单(包车)
     */
    @d
    @m_2("car/chartered")
    i_2<String> submitCharteredOrder(@c RequestParams params);

    /**
     * 下单(长租)
     */
    @d
    @m_2("longTimeRent")
    i_2<String> submitLongRentOrder(@c RequestParams params);

    /**
     * 支付宝支付
     */
    @d
    @m_2("pay/token/ali/pay")
    i_2<String> aliPay(@c RequestParams params);

    /**
     * 支付宝免押
     */
    @d
    @m_2("pay/token/ali/free")
    i_2<String> aliFreeDeposit(@c RequestParams params);


    /**
     * 提交修改还车地址
     */
    @d
    @m_2("order/token/updateReturnAdress")
    i_2<String> modifyReturnAddress(@c RequestParams params);

}

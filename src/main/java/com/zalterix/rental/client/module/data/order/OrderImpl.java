package com.zalterix.rental.client.module.data.order;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * 订单相关
 */
public interface OrderImpl {

    /**
     * 获取预下单的信息
     *
     * @param params  准备下单所需要的条件
     * @return
     */
    Observable<OrderBean> getSubmitOrderDetail(RequestParams params);

    /**
     * 提交订单
     *
     * @param params 下订单所需要的条件
     * @return
     */
    Observable<OrderBean> submitOrder(RequestParams params);

    /**
     * 查询订单详情
     *
     * @param orderId 订单id
     * @return
     */
    Observable<OrderBean> getOrderDetail(String orderId);

    /**
     * 支付宝支付
     *
     * @param params 支付宝支付所需要的条件
     * @return
     */
    Observable<String> aliPay(RequestParams params);

    /**
     * 微信支付
     *
     * @param params 微信支付所需要的条件
     * @return
     */
    Observable<WechatEntity> wechatPay(RequestParams params);

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * @return
     */
    Observable<OrderBean> cancelOrder(String orderId);

    /**
     * 微信免押预授权
     */
    Observable<String> wxPayScore(RequestParams params);


}

package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;

import k.a.i_2;

/**
 * Server requests that create an Alipay or WeChat payment order.
 */
public interface PayModel {
  i_2<String> requestAlipayOrder(String orderNo, int paymentType);
  i_2<WechatEntity> requestWechatOrder(String orderNo, int paymentType);
}

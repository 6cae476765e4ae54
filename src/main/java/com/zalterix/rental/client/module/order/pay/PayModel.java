/*
 * Contract for the two payment requests. Each takes the order serial number and business type and
 * emits the server's payment data.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;

import io.reactivex.Observable;

public interface PayModel {
  Observable<String> requestAlipayOrder(String orderNo, int paymentType);
  Observable<WechatEntity> requestWechatOrder(String orderNo, int paymentType);
}

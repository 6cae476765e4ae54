/*
 * Callbacks the presenter uses to deliver a server Alipay order string or WeChat order data to the
 * screen.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.base.rxextention.mvp.BaseView;

public interface PayView extends BaseView {
  void onAlipayOrder(String orderInfo);
  void onWechatOrder(WechatEntity wechat);
}

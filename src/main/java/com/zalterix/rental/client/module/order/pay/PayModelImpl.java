package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.util.IpAddressUtils;
import com.torvato.net.RequestParams;
import com.torvato.utils.ContextHolder;

import k.a.i_2;

public class PayModelImpl implements PayModel {

  /**
   * orderNo is sent as serialNum and paymentType as bizType.
   */
  @Override public i_2<String> requestAlipayOrder(String orderNo, int paymentType) {
    RequestParams params =
        new RequestParams.Builder().putParam("serialNum", orderNo).putParam("bizType",paymentType).build();
    return OrderRepository.getInstance().aliPay(params);
  }

  @Override public i_2<WechatEntity> requestWechatOrder(String orderNo, int paymentType) {
    // WeChat also needs the device IP, sent as spbillCreateIp.
    RequestParams params =
            new RequestParams.Builder().putParam("serialNum", orderNo).putParam("bizType", paymentType)
                    .putParam("spbillCreateIp", IpAddressUtils.getIpAddress(ContextHolder.getAppContext())).build();
    return OrderRepository.getInstance().wechatPay(params);
  }
}

/*
 * Builds request parameters for the two payment calls and hands them to the shared OrderRepository
 * instance. The repository's observables are returned without further operators.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.util.IpAddressUtils;
import com.torvato.net.RequestParams;
import com.torvato.utils.ContextUtils;

import io.reactivex.Observable;

public class PayModelImpl implements PayModel {

  @Override public Observable<String> requestAlipayOrder(String orderNo, int paymentType) {
    // serialNum and bizType are the parameters both requests share.
    RequestParams params =
        new RequestParams.Builder().putParam("serialNum", orderNo).putParam("bizType",paymentType).build();
    return OrderRepository.getInstance().aliPay(params);
  }

  @Override public Observable<WechatEntity> requestWechatOrder(String orderNo, int paymentType) {
    // The WeChat request also carries the device's IP address as spbillCreateIp, obtained through
    // the context from ContextUtils.
    RequestParams params =
            new RequestParams.Builder().putParam("serialNum", orderNo).putParam("bizType", paymentType)
                    .putParam("spbillCreateIp", IpAddressUtils.getIpAddress(ContextUtils.getContext())).build();
    return OrderRepository.getInstance().wechatPay(params);
  }
}

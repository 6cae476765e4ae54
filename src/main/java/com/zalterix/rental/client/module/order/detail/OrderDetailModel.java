package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Network calls for one order, each returned as an i_2. Most are keyed by the order serial number.
 */
public interface OrderDetailModel {
    /**
     * 订单详情
     */
    i_2<OrderBean> getOrderDetail(String orderSerialNum);

    /**
     * 获取修改还车地址费用
     */
    i_2<AddressFareBean> getModifyAddressFare(RequestParams requestParams);

    /**
     * 修改换车地址
     */
    i_2<String> modifyReturnAddress(RequestParams requestParams);

    /**
     * 取消订单
     */
    i_2<OrderBean> cancelOrder(String orderSerialNum);

    /**
     * 提交支付
     */
    i_2<String> submitPayment(String orderSerialNum, int isUseDeposit, String mRemark);

    /**
     * 支付订单
     */
    i_2<String> payOrder(String orderSerialNum);
}

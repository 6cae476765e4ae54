/*
 * Lists the data calls behind the order detail screen, each returning an Observable: loading and
 * cancelling an order, pricing and applying a return-address change, submitting payment and
 * paying. The two address calls take built RequestParams, while the others take the serial number
 * directly.
 */
package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface OrderDetailModel {
    /**
     * 订单详情
     */
    Observable<OrderBean> getOrderDetail(String orderSerialNum);

    /**
     * 获取修改还车地址费用
     */
    Observable<AddressFareBean> getModifyAddressFare(RequestParams requestParams);

    /**
     * 修改换车地址
     */
    Observable<String> modifyReturnAddress(RequestParams requestParams);

    /**
     * 取消订单
     */
    Observable<OrderBean> cancelOrder(String orderSerialNum);

    /**
     * 提交支付
     */
    Observable<String> submitPayment(String orderSerialNum, int isUseDeposit, String mRemark);

    /**
     * 支付订单
     */
    Observable<String> payOrder(String orderSerialNum);
}

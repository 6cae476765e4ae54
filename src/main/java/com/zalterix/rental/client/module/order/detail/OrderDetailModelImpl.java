/*
 * Passes each order-detail operation to the shared OrderRepository singleton and returns its
 * Observable unchanged, so threading, lifecycle and error handling are left to whoever subscribes.
 * Methods that take a serial number build their own RequestParams, while the two address methods
 * expect a caller-built parameter set.
 */
package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class OrderDetailModelImpl implements OrderDetailModel {
    @Override
    public Observable<OrderBean> cancelOrder(String serialNum) {
        return OrderRepository.getInstance().cancelOrder(serialNum);
    }

    @Override
    public Observable<String> payOrder(String serialNum) {
        // Wraps only the serial number into a one-entry parameter set for the repository's
        // aliFreeDeposit request.
        return OrderRepository.getInstance().aliFreeDeposit(new RequestParams.Builder()
                .putParam("serialNum", serialNum)
                .build());
    }

    @Override
    public Observable<String> submitPayment(String serialNum, int bizType, String code) {
        // All three arguments go into one parameter set for the wxPayScore request; no argument is
        // checked or defaulted here.
        return OrderRepository.getInstance().wxPayScore(new RequestParams.Builder()
                .putParam("serialNum", serialNum)
                .putParam("bizType", bizType)
                .putParam("code", code)
                .build());
    }

    @Override
    public Observable<AddressFareBean> getModifyAddressFare(RequestParams params) {
        return OrderRepository.getInstance().getModifyAddressFare(params);
    }

    @Override
    public Observable<OrderBean> getOrderDetail(String serialNum) {
        return OrderRepository.getInstance().getOrderDetail(serialNum);
    }

    @Override
    public Observable<String> modifyReturnAddress(RequestParams params) {
        return OrderRepository.getInstance().modifyReturnAddress(params);
    }
}

package com.zalterix.rental.client.module.order.deposit;

import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Fetches the deposit detail of one order. The params carry orderId and depositType.
 */
public interface DepositDetailModel {
    i_2<DepositDetailBeanData> getDepositDetail(RequestParams params);
}

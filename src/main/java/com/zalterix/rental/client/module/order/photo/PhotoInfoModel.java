package com.zalterix.rental.client.module.order.photo;

import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;

import k.a.i_2;

/**
 * description: 用车检查照片接口
 */
public interface PhotoInfoModel {
    /**
     * Fetches check-car info for one order id.
     */
    i_2<CheckCarInfoData> loadCheckInfo(String orderId);
}

/*
 * Contract for fetching an order's car-check data as an Observable, used by the presenter.
 */
package com.zalterix.rental.client.module.order.photo;

import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;

import io.reactivex.Observable;

/**
 * description: 用车检查照片接口
 */
public interface PhotoInfoModel {
    Observable<CheckCarInfoData> loadCheckInfo(String orderId);
}

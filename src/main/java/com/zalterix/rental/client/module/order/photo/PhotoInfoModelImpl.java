/*
 * Requests the car-check data from the shared OrderRepository, sending the order ID under the
 * serialNum parameter.
 */
package com.zalterix.rental.client.module.order.photo;

import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * description: 照片显示Model层
 */
public class PhotoInfoModelImpl implements PhotoInfoModel {
    @Override
    public Observable<CheckCarInfoData> loadCheckInfo(String orderId) {
        // The ID passed in is the value the server receives as serialNum.
        return OrderRepository.getInstance().getCheckCarInfo(new RequestParams.Builder()
                .putParam("serialNum", orderId)
                .build());
    }
}

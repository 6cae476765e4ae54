/*
 * Contract for fetching the car user list as one Observable of CarUserBeanData.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import com.zalterix.rental.client.module.data.bean.CarUserBeanData;

/**
 * 用车人列表Model
 */
public interface CarUserModel {

    io.reactivex.Observable<CarUserBeanData> getCarUserList();
}

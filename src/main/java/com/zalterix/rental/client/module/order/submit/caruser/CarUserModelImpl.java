/*
 * Serves the car user list by delegating to UserRepository.getInstance(), adding no caching or
 * mapping of its own.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.CarUserBeanData;

public class CarUserModelImpl implements CarUserModel {

    @Override
    public io.reactivex.Observable<CarUserBeanData> getCarUserList() {
        return UserRepository.getInstance().getCarUserList();
    }
}

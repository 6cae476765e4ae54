/*
 * Forwards add, delete and modify requests unchanged to UserRepository.getInstance(), so the
 * parameter keys chosen in AddCarUserActivity are what the repository receives.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.torvato.net.RequestParams;

public class AddCarUserModelImpl implements AddCarUserModel {

    @Override
    public io.reactivex.Observable<String> addCarUser(RequestParams params) {
        return UserRepository.getInstance().addCarUser(params);
    }

    @Override
    public io.reactivex.Observable<String> deleteCarUser(RequestParams params) {
        // Delete receives memberContactsId in params, unlike modify, which receives id.
        return UserRepository.getInstance().deleteCarUser(params);
    }

    @Override
    public io.reactivex.Observable<String> modifyCarUser(RequestParams params) {
        return UserRepository.getInstance().modifyCarUser(params);
    }
}

/*
 * Implements SettingModel by handing logout straight to the shared UserRepository instance and
 * returning its Observable unchanged.
 */
package com.zalterix.rental.client.module.setting;

import com.zalterix.rental.client.repository.user.UserRepository;

import io.reactivex.Observable;

public class SettingModelImpl implements SettingModel {

    @Override
    public Observable<String> logout() {
        return UserRepository.getInstance().logout();
    }
}

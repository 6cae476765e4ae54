package com.zalterix.rental.client.module.setting;

import com.zalterix.rental.client.repository.user.UserRepository;

import k.a.i_2;

public class SettingModelImpl implements SettingModel {

    @Override
    public i_2<String> logout() {
        // Delegates to the shared UserRepository instance; holds no state.
        return UserRepository.getInstance().logout();
    }
}

package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.auth.AuthRepository;
import com.zalterix.rental.client.module.data.bean.UserBean;

import io.reactivex.Observable;

/**
 * Delegates straight to the AuthRepository singleton, with no caching or transformation of its
 * own.
 */
public class AuthenSuccessModelImpl implements AuthenSuccessModel {
    @Override
    public Observable<UserBean> getUserInfo() {
        return AuthRepository.getInstance().getUserInfo();
    }
}

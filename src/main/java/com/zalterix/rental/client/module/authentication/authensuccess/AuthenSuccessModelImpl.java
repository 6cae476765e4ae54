package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.auth.AuthRepository;
import com.zalterix.rental.client.module.data.bean.UserBean;

import k.a.i_2;

/**
 * Delegates straight to the AuthRepository singleton, with no caching or transformation of its
 * own.
 */
public class AuthenSuccessModelImpl implements AuthenSuccessModel {
    @Override
    public i_2<UserBean> getUserInfo() {
        return AuthRepository.getInstance().getUserInfo();
    }
}

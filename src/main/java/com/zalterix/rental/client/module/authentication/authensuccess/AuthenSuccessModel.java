package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.module.data.bean.UserBean;

import k.a.i_2;

/**
 * Supplies the current user's profile for the success screen.
 */
public interface AuthenSuccessModel {
    i_2<UserBean> getUserInfo();
}

package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

import java.util.List;

import k.a.i_2;

/**
 * Server calls used by the login screen; each returns an i_2 of its result.
 */
public interface LoginModel {

    i_2<String> requestSmsCode(String mobile);

    i_2<UserBean> loginByCode(String joinCode);

    i_2<UserBean> loginByMobile(String mobile, String smsCode);

    i_2<List<ProtocolBean>> getPlatformProtocolRules();

    i_2<UserBean> getUserInfo();
}

/*
 * Network contract behind the login screen. Each call returns an Observable that LoginPresenter
 * subscribes to, and three of them yield a UserBean.
 */
package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

import java.util.List;

import io.reactivex.Observable;

public interface LoginModel {

    Observable<String> requestSmsCode(String mobile);

    Observable<UserBean> loginByCode(String joinCode);

    Observable<UserBean> loginByMobile(String mobile, String smsCode);

    Observable<List<ProtocolBean>> getPlatformProtocolRules();

    Observable<UserBean> getUserInfo();
}

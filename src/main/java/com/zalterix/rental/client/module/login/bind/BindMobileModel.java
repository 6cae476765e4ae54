/*
 * Declares the binding flow's two network calls, the SMS code request and the number binding, as
 * Observables.
 */
package com.zalterix.rental.client.module.login.bind;

import com.zalterix.rental.client.module.data.bean.UserBean;

import io.reactivex.Observable;

public interface BindMobileModel {
    Observable<String> getSmsCode(String mobile);

    Observable<UserBean> bindMobile(String mobile, String smsCode, UserBean userBean);
}

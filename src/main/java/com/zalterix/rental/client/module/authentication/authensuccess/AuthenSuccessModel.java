/*
 * Contract for fetching the current user as an observable stream for the success screen.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.module.data.bean.UserBean;

import io.reactivex.Observable;

public interface AuthenSuccessModel {
    Observable<UserBean> getUserInfo();
}

/*
 * Declares the profile screen's server calls, each returned as an Observable for the presenter to
 * schedule and subscribe to.
 */
package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.module.data.bean.UserBean;

import java.io.File;

import io.reactivex.Observable;

public interface PersonalModel {
    Observable<Object> uploadAvatar(File avatarFile, int sexType);

    Observable<Object> bindWeChat(String code);

    Observable<UserBean> getUserInfo();

    Observable<Object> unBindWeChat();
}

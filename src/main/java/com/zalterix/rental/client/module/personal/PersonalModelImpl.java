/*
 * Implements the profile calls by delegating each one to the shared UserRepository instance; only
 * the WeChat bind call builds request parameters itself.
 */
package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.io.File;

import io.reactivex.Observable;

public class PersonalModelImpl implements PersonalModel {
    @Override
    public Observable<Object> uploadAvatar(File avatarFile, int sexType) {
        // Sends the file and the sex code together, so a sex-only change still goes through this
        // upload.
        return UserRepository.getInstance().updateUserInfo(avatarFile, sexType);
    }

    @Override
    public Observable<Object> bindWeChat(String code) {
        // Wraps the authorization code under the "code" key.
        RequestParams params = (new RequestParams.Builder()).putParam("code", code).build();
        return UserRepository.getInstance().bindWeChat(params);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public Observable<Object> unBindWeChat() {
        return UserRepository.getInstance().unBindWeChat();
    }
}

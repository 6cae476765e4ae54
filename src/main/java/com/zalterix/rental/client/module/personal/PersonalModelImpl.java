package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.io.File;

import k.a.i_2;

/**
 * Each call delegates to the UserRepository singleton.
 */
public class PersonalModelImpl implements PersonalModel {
    @Override
    public i_2<Object> uploadAvatar(File avatarFile, int sexType) {
        return UserRepository.getInstance().updateUserInfo(avatarFile, sexType);
    }

    @Override
    public i_2<Object> bindWeChat(String code) {
        // The WeChat auth code taken from the PayEvent is sent as the parameter "code".
        RequestParams params = (new RequestParams.Builder()).putParam("code", code).build();
        return UserRepository.getInstance().bindWeChat(params);
    }

    @Override
    public i_2<UserBean> getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public i_2<Object> unBindWeChat() {
        return UserRepository.getInstance().unBindWeChat();
    }
}

package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.module.data.bean.UserBean;

import java.io.File;

import k.a.i_2;

/**
 * Data calls for the profile screen. The presenter subscribes to each returned stream.
 */
public interface PersonalModel {
    /**
     * Also carries sex-only updates. The presenter then passes a File with an empty path.
     */
    i_2<Object> uploadAvatar(File avatarFile, int sexType);

    i_2<Object> bindWeChat(String code);

    i_2<UserBean> getUserInfo();

    i_2<Object> unBindWeChat();
}

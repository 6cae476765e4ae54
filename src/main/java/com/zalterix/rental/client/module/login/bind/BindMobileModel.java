package com.zalterix.rental.client.module.login.bind;

import com.zalterix.rental.client.module.data.bean.UserBean;

import k.a.i_2;

/**
 * Network calls for the bind screen. Both return streams that the presenter subscribes to.
 */
public interface BindMobileModel {
    i_2<String> getSmsCode(String mobile);

    i_2<UserBean> bindMobile(String mobile, String smsCode, UserBean userBean);
}

/*
 * Keeps the login state on the device: the auth token through RetrofitRequestTool, the user object
 * in CacheUtils, and the JPush alias bound to the user id.
 */
package com.zalterix.rental.client.repository.user;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;
import com.torvato.utils.ContextUtils;

public class UserLocalDataSource {

    protected UserLocalDataSource() {
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLoggedIn() {
        String token = RetrofitRequestTool.getToken();
        // TextUtils.isEmpty is true for both null and an empty string, so a cleared or blank token
        // counts as logged out.
        return !TextUtils.isEmpty(token);
    }

    public void clearLogin() {
        // saveUser(null) does not touch the token, so clearLogin clears it separately.
        saveToken(null);
        saveUser(null);
    }

    public void saveToken(String token) {
        if (token != null) {
            RetrofitRequestTool.saveToken(token);
        } else {
            RetrofitRequestTool.saveToken(null);
        }
    }

    /**
     * 保存用户
     */
    public void saveUser(UserBean bean) {
        CacheUtils.put("USER_BEAN", bean);
        // A non-null user ties the push alias to its user id and also stores its token, so saving
        // a user alone makes isLoggedIn true whenever that token is non-empty.
        if (bean != null) {
            JPushInterface.setAlias(ContextUtils.getContext(), 0, bean.getUserId());
            saveToken(bean.getToken());
        } else {
            JPushInterface.deleteAlias(ContextUtils.getContext(), 0);
        }
    }
}

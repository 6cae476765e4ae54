/*
 * Keeps the session on the device: the token goes through RetrofitRequestTool, and the profile is
 * cached both in memory and in CacheUtils under one key. Saving a profile also replaces the stored
 * token.
 */
package com.zalterix.rental.client.module.data.user;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;

/**
 * 用户信息相关
 */
public class UserRepositoryLocal {

    private static final String USER_BEAN = "USER_BEAN";

    protected UserRepositoryLocal() {
    }

    /**
     * In-memory copy of the profile, loaded lazily from CacheUtils on the first read.
     */
    UserBean mUserBean;

    public boolean isLogin() {
        // Logged in means the stored token is non-null and non-empty.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken());
    }

    public void logout() {
        saveToken(null);
        setUserBean(null);
    }

    public void saveToken(String token) {
        if (token != null) {
            RetrofitRequestTool.saveToken(token);
        } else {
            RetrofitRequestTool.saveToken(null);
        }
    }

    public UserBean getUserBean() {
        if (mUserBean == null) {
            // The cache is read only while the field is null, so after logout each read tries the
            // cache again.
            mUserBean = CacheUtils.getObject(USER_BEAN, UserBean.class);
        }
        return mUserBean;
    }

    public void setUserBean(UserBean userBean) {
        this.mUserBean = userBean;
        CacheUtils.putObject(USER_BEAN, userBean);
        if (userBean != null) {
            // A profile carries its own token, so saving a non-null profile also replaces the
            // stored token.
            saveToken(userBean.getToken());
        }
    }

}

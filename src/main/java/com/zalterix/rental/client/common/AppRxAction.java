/*
 * Handles login failures for the MVP request layer: isNeedLogin picks which error codes need a new
 * login, and tokenInvalidAction tells the user, clears the stored login and opens the login
 * screen.
 */
package com.zalterix.rental.client.common;

import android.content.Context;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.base.rxextention.utils.RxActionImpl;
import com.torvato.net.RequestError;
import com.torvato.utils.ToastUtils;

/**
 * 通用的mvp错误处理
 */

public class AppRxAction implements RxActionImpl {
    @Override
    public void tokenInvalidAction(Context context, RequestError bean) {
        // token失效
        ToastUtils.show(context.getString(R.string.token_invalid));
        //退出登录
        UserRepository.getInstance().clearLogin();
        //去登录
        LoginActivity.launch(context);
    }

    // 需要重新登录
    @Override
    public boolean isNeedLogin(int code) {
        // True only for the illegal-token and not-logged-in codes; any other code returns false.
        return ApiConstants.ErrorCode.ILLEGAL_TOKEN == code || ApiConstants.ErrorCode.NOT_LOGIN == code;
    }
}

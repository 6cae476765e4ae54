/*
 * Hooks that decide whether a response code requires login and that handle an invalid token.
 */
package com.base.rxextention.utils;

import android.content.Context;

import com.torvato.net.RequestError;

public interface RxActionImpl {
    //检查是否需要登录
    boolean isNeedLogin(int code);

    //无效token处理方式
    void tokenInvalidAction(Context context, RequestError error);
}

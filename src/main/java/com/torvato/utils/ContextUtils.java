package com.torvato.utils;

import android.content.Context;

/**
 * 全局 Context 持有者
 * 由 Application.onCreate 调用 {@link #init(Context)} 初始化
 */
public class ContextUtils {

    private static Context sContext;

    private ContextUtils() {
    }

    /**
     * Only the application context is kept, so holding it statically leaks no Activity. Calling
     * it again replaces the held context.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        sContext = appContext != null ? appContext : context;
    }

    /**
     * Null until init has been called.
     */
    public static Context getContext() {
        return sContext;
    }
}

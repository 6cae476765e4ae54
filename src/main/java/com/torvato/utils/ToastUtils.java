/*
 * Shows short toasts from any thread, using the context that ContextUtils holds. Every public show
 * variant ends in showText, either directly or through showRes, which first turns a string
 * resource into text. showText and dismiss both go through runOnMain, so the single static sToast
 * is only read and written on the main thread.
 */
package com.torvato.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类
 * 使用 ContextUtils 持有的 Application Context，任意线程均可调用
 */
public class ToastUtils {

    private static final String NETWORK_ERROR = "网络连接失败，请检查网络设置";

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posted it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The toast on screen, if any. A new toast cancels it first, so quick calls do not queue up.
     */
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        showText(text);
    }

    public static void show(int resId) {
        showRes(resId);
    }

    public static void showShort(CharSequence text) {
        showText(text);
    }

    public static void showShort(int resId) {
        showRes(resId);
    }

    public static void showToast(CharSequence text) {
        showText(text);
    }

    public static void showResToast(int resId) {
        showRes(resId);
    }

    public static void showSuccess(CharSequence text) {
        showText(text);
    }

    /**
     * 网络异常提示
     */
    public static void showNetworkError() {
        showText(NETWORK_ERROR);
    }

    /**
     * 取消当前显示的 Toast
     */
    public static void dismiss() {
        // Runs on the main thread, like showText, so it cannot overlap with a toast being created.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    // Cleared so the next showText does not cancel this toast a second time.
                    sToast = null;
                }
            }
        });
    }

    private static void showRes(int resId) {
        // With no context the call is dropped before the resource lookup, so no toast and no
        // exception.
        Context context = ContextUtils.getContext();
        if (context == null) {
            return;
        }
        showText(context.getString(resId));
    }

    /**
     * Empty text and a missing context are ignored, no toast is shown.
     */
    private static void showText(final CharSequence text) {
        final Context context = ContextUtils.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                // Every variant, including showSuccess and showNetworkError, uses LENGTH_SHORT.
                sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the toast is created at once; from any other thread it is posted and
        // shown later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}

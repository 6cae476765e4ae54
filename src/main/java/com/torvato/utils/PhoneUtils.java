package com.torvato.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvato.base.ActivityStack;

/**
 * 电话相关
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 打开拨号界面（不直接拨出，无需 CALL_PHONE 权限）
     * Starts from the top Activity when there is one, otherwise from the application context
     * with FLAG_ACTIVITY_NEW_TASK. An empty number does nothing.
     */
    public static void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Context context = ActivityStack.getInstance().getTop();
        if (context == null) {
            context = ContextUtils.getContext();
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no dialer on the device
            e.printStackTrace();
        }
    }

    /**
     * 同 call
     */
    public static void callPhone(String phone) {
        call(phone);
    }
}

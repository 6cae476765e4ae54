/*
 * Keeps process-wide request settings in static fields. Headers, the app id and the signing key
 * live only in memory. The login token and the push token are also written to CacheUtils under
 * fixed keys and read back from there the first time they are needed.
 */
package com.torvato.net;

import com.torvato.utils.CacheUtils;

import java.util.HashMap;
import java.util.Map;

public class RetrofitRequestTool {
    private static final String KEY_TOKEN = "RetrofitRequestTool#KEY_TOKEN";
    private static final String KEY_PUSH_TOKEN = "RetrofitRequestTool#KEY_PUSH_TOKEN";
    private static String token;
    private static String pushToken;
    /**
     * Empty by default, so a signature made before setKey ends with an empty appsecrete value.
     */
    private static String key = "";
    private static String mAppid;
    private static Map<String, String> mHeaders;


    /**
     * The header map is created on the first add; until then getHeaders returns null.
     */
    public static void addHeader(String key, String value) {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        mHeaders.put(key, value);
    }

    public static String getAppId() {
        return mAppid;
    }

    public static Map<String, String> getHeaders() {
        return mHeaders;
    }

    public static String getKey() {
        return RetrofitRequestTool.key;
    }

    public static String getPushToken() {
        if (null != pushToken) {
            return pushToken;
        }
        // While the in-memory value is null, each call reads the cache again; a non-null result is
        // kept and later calls skip the read.
        pushToken = CacheUtils.getString(KEY_PUSH_TOKEN, null);
        return pushToken;
    }

    public static String getToken() {
        if (null != token) {
            return token;
        }
        // Same lazy load as the push token: the cache is read only while the in-memory token is
        // null.
        token = CacheUtils.getString(KEY_TOKEN, null);
        return token;
    }

    public static void savePushToken(String pushToken) {
        RetrofitRequestTool.pushToken = pushToken;
        CacheUtils.putString(KEY_PUSH_TOKEN, pushToken);
    }

    public static void saveToken(String token) {
        RetrofitRequestTool.token = token;
        CacheUtils.putString(KEY_TOKEN, token);
    }

    public static void setAppId(String app_id) {
        mAppid = app_id;
    }

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }
}

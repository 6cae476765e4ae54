package com.torvato.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 本地缓存（SharedPreferences）
 * 对象以 fastjson 序列化成 JSON 字符串保存
 */
public class CacheUtils {

    private static final String SP_NAME = "app_cache";

    private CacheUtils() {
    }

    /**
     * The context comes from ContextUtils, so the Application must call ContextUtils.init before
     * the first read or write.
     */
    private static SharedPreferences getSp() {
        Context context = ContextUtils.getContext();
        if (context == null) {
            throw new IllegalStateException("ContextUtils.init(Context) must be called before CacheUtils is used");
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * A null value removes the key, so a later getString returns its default.
     */
    public static void putString(String key, String value) {
        if (value == null) {
            getSp().edit().remove(key).apply();
        } else {
            getSp().edit().putString(key, value).apply();
        }
    }

    /**
     * False when the key was never written.
     */
    public static boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * 保存对象，同 putObject
     */
    public static void put(String key, Object value) {
        putObject(key, value);
    }

    /**
     * 保存对象（JSON）
     * A null object removes the key, so getObject returns null afterwards.
     */
    public static void putObject(String key, Object value) {
        if (value == null) {
            getSp().edit().remove(key).apply();
        } else {
            getSp().edit().putString(key, JSON.toJSONString(value)).apply();
        }
    }

    /**
     * 读取对象
     * Returns null when nothing is stored under the key or the stored JSON does not parse.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getSp().getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Builds request parameters and a client signature. The signature joins non-empty key=value pairs
 * with the key from RetrofitRequestTool and hashes the result. getUrlWithSign returns the given
 * parameters copied into a new RequestParams.
 */
package com.torvato.net;

import android.text.TextUtils;

import com.torvato.utils.HashUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SignUtils {

    public static RequestParams getUrlWithSign(String urlWithoutHost, Map<String, String> params) {
        RequestParams urlParams = new RequestParams.Builder().build();
        urlParams.putAll(params);
        return urlParams;
    }

    public static String getClientSign(Map<String, String> params) {
        Set<String> keysset = params.keySet();
        String key;
        String value;
        StringBuilder builder = new StringBuilder();
        // The pairs follow the map's iteration order, so the same entries in a different order
        // give a different signature; null or empty values are skipped.
        for (Iterator<String> iterator = keysset.iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            builder.append(key);
            builder.append("=");
            builder.append(value);
            builder.append("&");
        }
        // Example: {a=1, b=""} with key k hashes "a=1&appsecrete=k", and the hash is then
        // lowercased.
        builder.append("appsecrete=" + RetrofitRequestTool.getKey());
        return HashUtils.hash(builder.toString()).toLowerCase();

    }

}

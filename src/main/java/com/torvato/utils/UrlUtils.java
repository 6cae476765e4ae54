package com.torvato.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * URL 工具
 */
public class UrlUtils {

    private UrlUtils() {
    }

    /**
     * 解析 URL 中的请求参数
     * Reads the part after the first '?' (up to a '#') as name=value pairs split on '&', so
     * "http://h/p?a=1&b&c=2=3" gives a→1, b→"", c→2. Pairs with an empty name are skipped and a
     * repeated name keeps its last value. Names and values are taken as they are: the caller
     * decodes them after the split. Without a query the map is empty.
     */
    public static Map<String, String> UrlRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int queryStart = url.indexOf('?');
        if (queryStart < 0) {
            return params;
        }
        String query = url.substring(queryStart + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=");
            if (nameValue.length == 0 || nameValue[0].length() == 0) {
                continue;
            }
            params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        return params;
    }
}

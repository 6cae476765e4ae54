package com.torvato.utils;

/**
 * 字符串工具类（空安全）
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Null gives "", anything else its toString(), so numbers come out as their usual text.
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * Null gives 0.
     */
    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Null, "" and whitespace-only text all count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 补全链接协议头
     * Null gives "". A link that already has a scheme is returned trimmed, "//host/path" gets
     * "http:", and anything else gets "http://" in front, e.g. "a.com/x" becomes
     * "http://a.com/x".
     */
    public static String ensureUrl(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.contains("://")) {
            return trimmed;
        }
        if (trimmed.startsWith("//")) {
            return "http:" + trimmed;
        }
        return "http://" + trimmed;
    }
}

package com.torvato.utils;

import java.util.regex.Pattern;

/**
 * 字符串格式校验
 */
public class StringCheckUtils {

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 身份证号：15 位数字，或 17 位数字加一位数字/X
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * 纯英文字母
     */
    private static final Pattern LETTER = Pattern.compile("^[A-Za-z]+$");

    private StringCheckUtils() {
    }

    /**
     * Surrounding spaces are ignored; null is not a mobile number.
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /**
     * 同 isMobile
     */
    public static boolean isMobileNumber(String str) {
        return isMobile(str);
    }

    /**
     * Checks the shape only (length and digits), not the birth date or the check digit.
     */
    public static boolean isIdCard(String str) {
        return str != null && ID_CARD.matcher(str.trim()).matches();
    }

    /**
     * True only for a non-empty run of Latin letters, e.g. the index letter "A". Headers such as
     * "热门" or "#" give false.
     */
    public static boolean isLetter(String str) {
        return str != null && LETTER.matcher(str).matches();
    }

    /**
     * 同 isLetter
     */
    public static boolean check(String str) {
        return isLetter(str);
    }
}

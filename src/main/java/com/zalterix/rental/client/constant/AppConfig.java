/*
 * Public static text fields that start as null and are read and written directly, without any
 * synchronization.
 */
package com.zalterix.rental.client.constant;

public class AppConfig {

    public static String APP_ID;
    public static String SIGN_KEY;

    public static String BUGLY_APP_ID;

    public static String WX_APP_ID;
    public static String WX_APP_SECRET;

    public static String QQ_APP_ID;
    public static String QQ_APP_KEY;

}

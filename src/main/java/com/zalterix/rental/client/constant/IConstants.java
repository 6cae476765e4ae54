/*
 * Key strings for intent extras and stored values. Each value is the same as its constant name, so
 * every key is unique as long as the names are.
 */
package com.zalterix.rental.client.constant;

/**
 * 常量值
 */

public interface IConstants {

    /* 首次安装 */
    String IS_FIRST_INSTALL = "IS_FIRST_INSTALL";

    /* intent传递 */
    String PARAMS = "PARAMS";
    /**
     * A second extra key, so an intent can carry two payloads side by side with PARAMS.
     */
    String PARAMS_2 = "PARAMS_2";


    /* 用户信息 */
    String USER_BEAN = "USER_BEAN";

    /* 系统参数信息 取/还车方式 */
    String SYSTEM_BEAN = "SYSTEM_BEAN";
    /**
     * Apart from USER_BEAN and SYSTEM_BEAN, the location, city, store and brand keys all use the
     * KEY_ prefix.
     */
    String KEY_CITY_NAME = "KEY_CITY_NAME";

    /* 首页默认地址经纬度 */
    String KEY_LAT_LNG = "KEY_LAT_LNG";
    String KEY_ADCODE = "KEY_ADCODE";//城市行政编号

    String KEY_CITY_BEAN = "KEY_CITY_BEAN";//定位城市
    String KEY_AREA_BEAN = "KEY_AREA_BEAN";//选择配送目的地

    String KEY_STORE_ID = "KEY_STORE_ID";//选择门店id，用于查询车列表
    String KEY_STORE_BEAN = "KEY_STORE_BEAN";//门店地址信息

    String KEY_BRAND_ID = "KEY_BRAND_ID";//选中的车品牌

    String KEY_PAYMENT_TYPE = "KEY_PAYMENT_TYPE";
    //创建订单的类型
    String KEY_DELIVERY_TYPE = "KEY_DELIVERY_TYPE";

    /* 网页地址 */
    String WEB_TITLE = "WEB_TITLE";
    /**
     * WEB_URL and WEB_HTML are separate keys, so a web screen can be given either a URL or an HTML
     * string.
     */
    String WEB_URL = "WEB_URL";
    String WEB_HTML = "WEB_HTML";
    String WEB_SHOW_RIGHT = "WEB_SHOW_RIGHT";

    String KEY_START_TIME = "KEY_START_TIME";
    String KEY_END_TIME = "KEY_END_TIME";
    /**
     * Differs from KEY_DELIVERY_TYPE by only one letter, yet it is a separate key; use the one the
     * reading side expects.
     */
    String KEY_DELIVER_TYPE = "KEY_DELIVER_TYPE";

    String KEY_ORDER_BEAN = "KEY_ORDER_BEAN";

    String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    String KEY_ORDER_FARE_BEAN = "KEY_ORDER_FARE_BEAN";

    String KEY_ORDER_ID = "KEY_ORDER_ID";

    /* 取还车地址 */
    String KEY_ADDRESS_TYPE = "KEY_ADDRESS_TYPE";


}

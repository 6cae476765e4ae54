/*
 * Groups the app's fixed local values: input length limits, paging, separators, countdown counts,
 * and codes for list, sort, filter, coupon, payment, fare, business, source and delivery types.
 */
package com.zalterix.rental.client.constant;

/**
 * 存放本地值
 */
public interface AppValue {

    /**
     * Password length runs from 6 to 14 inclusive, and the verification code has a fixed length of
     * 4.
     */
    int PWD_LENGTH_MIN = 6;
    int PWD_LENGTH_MAX = 14;
    int CODE_LENGTH = 4;

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    int FIRST_PAGE = 1;
    int PAGE_NUMBER = 10;

    String SEPARATE = "/";
    String TIME_SEPARATE = ":";

    int COOLING_TIME_COUNT = 60;
    int SPLASH_TIME_COUNT = 3;

    int PROGRESS_MAX_PRICE_VALUE = 1500;
    int PROGRESS_MAX = 100;

    /**
     * A boxed Integer, so compare it with equals and not with ==.
     */
    Integer PRICE_NO_LIMIT = -1;//无限制

    /**
     * These strings match the literals "refresh" and "loadMore" that AppBaseListActivity and
     * BaseListPresenter compare against. Those classes use the literals and not these constants,
     * so a change here must be made there too.
     */
    interface LoadListType {
        String refresh = "refresh";
        String load_more = "loadMore";
    }

    interface OrderSortType {
        String asc = "asc";
        String desc = "desc";
    }

    interface AddressType {
        int PICKUP = 1;
        int RETURN = 2;
    }

    interface TimeType {
        int start = 1;
        int end = 2;
    }

    /* 语言类型 */
    interface Language {
        //中文
        String ZH = "zh_CN";
        //中文
        String ZH_R = "zh_TW";

        /**
         * An alias, so the default language is whatever ZH holds.
         */
        String DEF = ZH;
        //英文
        String EN = "en_US";

        //中文名称
        String ZH_NAME = "中文";
        //英文名称
        String EN_NAME = "English";
    }

    interface City {
        //中国
        String DEF_COUNTRY_CODE = "CHN";
        //中国名称
        String Name_ZH = "中国";
        //英文名称
        String Name_EN = "China";
    }

    interface FilterParams {
        String distance = "distance";
        String priceSort = "priceSort";
        String LOW_PRICE = "lowPrice";
        String HIGH_PRICE = "highPrice";
        String TRANS_KEY = "transKey";
        String SEAT_KEY = "seatKey";
        String BRAND_MODEL_ID = "brandModelId";
        /**
         * The constant name and the key differ; the key string is what gets sent.
         */
        String COMPANY = "franchiseeId";
        //取/还车方式
        String DELIVER_TYPE = "deliverType";

    }

    interface FilterSeatType {
        //7座以下
        String less_then_7 = "less";
        //7座以上
        String more_then_7 = "more";
    }

    interface FilterGearType {
        //手动档
        String MANUAL = "ManualGear";
        //自动档
        String AUTO = "AutomaticTransmission";
    }

    //优惠券状态
    interface COUPONSTATUS {
        /**
         * Status codes are strings, so compare them with equals; for example "2" is ACTIVE.
         */
        String NOT_ACTIVE = "1";
        String ACTIVE = "2";
        String USED = "3";
        String EXPIRED = "4";
    }

    interface USES_CPN_TYPE {
        /**
         * Also strings, "0" and "1", and not booleans or ints.
         */
        String NO_USE = "0";
        String USE = "1";
    }

    interface PayType {
        //微信支付
        int wechat_pay = 1;
        //支付宝支付
        int ali_pay = 2;
    }

    interface SMSCodeType {
        //登录
        int login = 1;
        //绑定微信
        int bind_wechat = 2;
    }

    interface FareType {
        //租车费用
        int CAR_FARE = 1;
        //车辆押金
        int CAR_DEPOSIT = 2;
        //违章押金
        int VIOLATION_DEPOSIT = 3;
        //补车费用
        int MAKEUP_CAR_FARE = 7;
    }

    interface BusinessType {
        //租车
        int CarChartered = 1;
        //车辆加盟
        int CarEnterprise = 2;
        //长租
        int longTermRent = 3;
    }

    /**
     * 1.平台，2运营
     */
    interface SourceType {
        int PLATFORM = 1;
        int OPERATION = 2;
    }

    /**
     * 取还车方式
     */
    interface DeliverType {
        /**
         * Four delivery modes numbered 1 to 4; the names do not say what each one means.
         */
        int deliverType_1 = 1;
        int deliverType_2 = 2;
        int deliverType_3 = 3;
        int deliverType_4 = 4;
    }


}

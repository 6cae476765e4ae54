/*
 * Holds shared constants for the rental client. These are the numeric error codes the server
 * returns and the path prefixes for its API.
 */
package com.zalterix.rental.client.api;

/**
 * The nested classes are implicitly static. The URL fields are not final, and HOST is null until
 * something assigns it.
 */
public interface ApiConstants {
    /**
     * 错误码
     */
    class ErrorCode {
        //0,成功
        public static final int OK = 0;
        //用户未登录
        public static final int NOT_LOGIN = 91001;
        //非法token
        public static final int ILLEGAL_TOKEN = 91002;
        //订单已取消
        public static final int ORDER_HAS_CANCELED = 10003;
        //微信支付分失败80001
        public static final int WECHAT_PAY_SCORE_FAILED = 80001;
    }

    /**
     * 请求URL
     */
    class URL {

        /**
         * host
         */
        public static String HOST;

        /**
         * SERVER_URL
         */
        public static String RENTAL = "rentcar/platform/api/v1/";

        //没有v1的url部分
        public static String RENTAL_NO_VERSION = "rentcar/platform/api/";
    }
}

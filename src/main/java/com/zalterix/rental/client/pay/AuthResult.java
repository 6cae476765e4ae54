package com.zalterix.rental.client.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation (AuthTask.authV2). The SDK hands back a map with the keys
 * resultStatus, result and memo; result itself is a query-like string of key=value pairs joined
 * by '&', of which result_code ("200" = success), auth_code and alipay_open_id are read here.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param rawResult      the map returned by the SDK; null gives an empty result
     * @param removeBrackets true to strip the double quotes the values of result may be wrapped in
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");

        if (!TextUtils.isEmpty(result)) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (removeBrackets) {
                    value = stripQuotes(value);
                }
                switch (key) {
                    case "result_code":
                        resultCode = value;
                        break;
                    case "auth_code":
                        authCode = value;
                        break;
                    case "alipay_open_id":
                        alipayOpenId = value;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Removes one leading and one trailing double quote, e.g. "\"200\"" becomes "200".
     */
    private static String stripQuotes(String value) {
        String v = value;
        if (v.startsWith("\"")) {
            v = v.substring(1);
        }
        if (v.endsWith("\"")) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

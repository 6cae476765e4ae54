package com.zalterix.rental.client.pay;

import java.util.Map;

/**
 * Result of an Alipay payment (PayTask.payV2): the SDK hands back a map with the keys
 * resultStatus ("9000" paid, "8000" being confirmed, other values failed or cancelled), result
 * and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * @param rawResult the map returned by the SDK; null gives an empty result (all fields null)
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the served SDK, finding no Alipay
// app, turns to Alipay's servers, which can't be had here. A plain stand-in: only the members this
// app calls; every payment answers unpaid ("4000", payment failed), as it would with no Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does for a payment that did not go through: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }
}

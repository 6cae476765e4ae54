/*
 * Maps numeric codes to payment amounts and display text. getPayAmount and getPayTypeName share
 * the pay codes 1, 2, 3 and 7. getOrderStatusText uses its own order codes from 10 to 60.
 */
package com.zalterix.rental.client.common.data;

import com.zalterix.rental.client.module.data.bean.OrderBean;

public class OrderUtils {

    /**
     * Success means exactly 100 here, which differs from ApiConstants.ErrorCode.OK, whose value is
     * 0.
     */
    public static boolean isSuccessCode(int code) {
        return code == 100;
    }


    /**
     * Returns empty text when the bean or its fare detail is null. Any code other than 1, 2, 3 or
     * 7 leaves amount at 0. The double becomes text by concatenation, so 0 gives "0.0" and 128.5
     * gives "128.5".
     */
    public static String getPayAmount(int orderStatus, OrderBean orderBean) {

        if (orderBean == null || orderBean.getOrderDetailFare() == null) {
            return "";
        }

        double amount = 0;
        switch (orderStatus) {
            case 1:
                amount = orderBean.getOrderDetailFare().getTotalFee();
                break;
            case 2:
                amount = orderBean.getCarDeposit().getAmount();
                break;
            case 3:
                amount = orderBean.getViolationDeposit().getAmount();
                break;
            case 7:
                amount = orderBean.getOrderDetailFare().getWaitPayFee();
                break;
            default:

                break;
        }
        return amount+"";
    }

    public static String getPayTypeName(int orderStatus) {
        String text = "支付";
        switch (orderStatus) {
            case 1:
                text = "预付租金";
                break;
            case 2:
                text = "支付车辆押金";
                break;
            case 3:
                text = "支付违章押金";
                break;
            case 7:
                text = "补缴费用";
                break;
        }
        return text;
    }


    /**
     * Codes 50 and 60 share the cancelled label, and any unlisted code returns an empty string.
     */
    public static String getOrderStatusText(int status) {
        switch (status) {
            case 10:
                return "待确认";
            case 20:
                return "待取车";
            case 30:
                return "待还车";
            case 40:
                return "已还车";
            case 50:
            case 60:
                return "已取消";
            default:
                return "";
        }
    }

}

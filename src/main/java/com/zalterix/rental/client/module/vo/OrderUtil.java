/*
 * Static helpers that turn order codes and an OrderBean into display text: a paid check, payment
 * labels and amounts keyed by the same action codes 1, 2, 3 and 7, reformatted times, and status
 * labels. Each returns a fallback value rather than throwing.
 */
package com.zalterix.rental.client.module.vo;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.util.DateUtil;

/**
 * 处理并提供订单相关的静态方法类
 */
public class OrderUtil {
    /**
     * 成功状态
     */
    public static boolean isPaid(int status) {
        // Only status 400 counts as paid; every other value returns false.
        return (status == 400);
    }


    /**
     * 支付类型
     */
    public static String getOrderPaymentStr(int action) {
        // Action codes other than 1, 2, 3 and 7 fall through the switch and keep this generic
        // label.
        String payment = "支付";
        switch (action) {
            case 1://预付租金
                payment = "预付租金";
                break;
            case 2://支付车辆押金
                payment = "支付车辆押金";
                break;
            case 3://支付违章押金
                payment = "支付违章押金";
                break;
            case 7://补缴费用
                payment = "补缴费用";
                break;
        }
        return payment;
    }

    /**
     * 获取支付金额
     */
    public static String getPaymentAmount(int action, OrderBean orderBean) {
        // A missing bean or fare yields an empty string rather than zero.
        if (orderBean == null || orderBean.getOrderFare() == null) {
            return "";
        }
        // An action outside 1, 2, 3 and 7 leaves amount at 0, so the result is "0.0".
        double amount = 0;
        switch (action) {
            case 1:
                amount = orderBean.getOrderFare().getTotalFee();
                break;
            case 2:
                amount = orderBean.getOrderFare().getDeposit();
                break;
            case 3:
                amount = orderBean.getOrderFare().getViolationDeposit();
                break;
            case 7:
                amount = orderBean.getOrderFare().getWaitPayFee();
                break;
        }
        // Concatenation uses Double's default formatting, so 150 becomes "150.0", and values of
        // ten million or more come out in scientific notation.
        return amount + "";
    }

    /**
     * 返回取车时间或通用格式化时间
     */
    public static String getOrderTimeFormat(String timeStr) {
        String orderTime = "";
        //格式化时间
        try {
            // Parses the input as yyyy-MM-dd HH:mm:ss and prints month and day without leading
            // zeros, with hour and minute kept at two digits.
            orderTime = DateUtil.dateToString(DateUtil.stringToDate(timeStr, "yyyy-MM-dd HH:mm:ss"), "M月d日 HH:mm");
        } catch (Exception e) {
            // Any parse failure is printed and swallowed, leaving the empty string as the result.
            e.printStackTrace();
        }
        return orderTime;
    }

    /**
     * 订单状态文案
     */
    public static String getOrderStatusString(int orderStatus) {
        // Codes other than 10, 20, 30, 40 and 50 return this empty string.
        String orderStatusStr = "";
        switch (orderStatus) {
            case 10:
                orderStatusStr = "待确认";
                break;
            case 20:
                orderStatusStr = "待取车";
                break;
            case 30:
                orderStatusStr = "待还车";
                break;
            case 40:
                orderStatusStr = "已还车";
                break;
            case 50:
                orderStatusStr = "已取消";
                break;
        }
        return orderStatusStr;
    }

}

/*
 * Rounds money and rental-day values to a fixed number of decimals through
 * DistanceFormatter.keepDecimals, and formats money as text with two decimals.
 */
package com.zalterix.rental.client.util;

import java.text.DecimalFormat;

public class AppNumUtils {
    /**
     * 缩放金额
     */
    public static final int MONEY_SCALE = 2;
    /**
     * 缩放租费天数
     */
    public static final int DAY_SCALE = 1;
    /**
     * The "0.00" pattern always prints two decimals, so 3.5 becomes "3.50" and 0 becomes "0.00".
     */
    public static final String MONEY_FORMAT = "0.00";
    //模式化输出金额
    public static DecimalFormat mDf = new DecimalFormat(MONEY_FORMAT);

    /**
     * 获取数字形式的金额
     * @param money
     */
    public static double getDoubleMoney(double money) {
        return DistanceFormatter.keepDecimals(money, MONEY_SCALE);
    }

    /**
     * 获取字符串形式的金额
     * @param money
     */
    public static String getStrMoney(double money) {
        return mDf.format(getDoubleMoney(money));
    }

    /**
     * 获取格式化后的金额
     * （确保结果为"0.00"格式）
     * @param money
     */
    public static String getFormatMoney(double money) {
        // Gives the same text as getStrMoney with the yuan sign appended, for example "3.50元".
        return mDf.format(getDoubleMoney(money))+"元";
    }

    /**
     * 租费天数精确一位小数
     * @param rentDays
     */
    public static double getRentDays(double rentDays){
        return DistanceFormatter.keepDecimals(rentDays, DAY_SCALE);
    }
}

/*
 * Pairs one date, held as a long timestamp, with a daily fee held as a string, for a
 * special-period price.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 特殊时段价格
 */
public class SpecialPriceBean {



    /**
     * dailyFee : 0.00
     * feeDate : 1573833600000
     */

    private String dailyFee;
    private long feeDate;

    public String getDailyFee() {
        return dailyFee;
    }

    /**
     * Returns the raw long timestamp, which stays 0 if it was never set.
     */
    public long getFeeDate() {
        return feeDate;
    }

    public void setDailyFee(String dailyFee) {
        this.dailyFee = dailyFee;
    }

    public void setFeeDate(long feeDate) {
        this.feeDate = feeDate;
    }
}

/*
 * Holds one fee line as three display strings: the fee name, the number of charged days and the
 * amount.
 */
package com.zalterix.rental.client.module.vo;

public class FareItemVo {
    /**
     * The fields are public and also have getters and setters, so both routes reach the same
     * values. Being plain strings, they get no numeric checks here.
     */
    public String mFareType;//费用名称
    public String mFareDays;//计费天数
    public String mFare;//费用金额

    public String getmFareType() {
        return mFareType;
    }

    public void setmFareType(String mFareType) {
        this.mFareType = mFareType;
    }

    public String getmFareDays() {
        return mFareDays;
    }

    public void setmFareDays(String mFareDays) {
        this.mFareDays = mFareDays;
    }

    public String getmFare() {
        return mFare;
    }

    public void setmFare(String mFare) {
        this.mFare = mFare;
    }

    public FareItemVo(String mFareType, String mFareDays, String mFare) {
        this.mFareType = mFareType;
        this.mFareDays = mFareDays;
        this.mFare = mFare;
    }
}

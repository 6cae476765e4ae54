/*
 * Carries three int status flags for the long-term rental, enterprise and chartered car
 * businesses. The class only stores them: nothing here checks or interprets the values. A flag
 * that is never set reads as 0 because int fields default to zero.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 业务开通状态
 */
public class BusinessStatusData {

    /**
     * 长租业务
     */
    private int platformLongTermRentStatus;
    /**
     * 企业业务
     */
    private int platformCarEnterpriseStatus;
    /**
     * 包车业务
     */
    private int platformCarCharteredStatus;

    /**
     * 长租业务
     */
    public int getPlatformLongTermRentStatus() {
        return platformLongTermRentStatus;
    }

    /**
     * 企业业务
     */
    public int getPlatformCarEnterpriseStatus() {
        return platformCarEnterpriseStatus;
    }

    /**
     * 包车业务
     */
    public int getPlatformCarCharteredStatus() {
        return platformCarCharteredStatus;
    }

    /**
     * Each flag has its own setter, so a parser or caller can fill the object field by field in
     * any order.
     */
    public void setPlatformCarCharteredStatus(int platformCarCharteredStatus) {
        this.platformCarCharteredStatus = platformCarCharteredStatus;
    }

    public void setPlatformCarEnterpriseStatus(int platformCarEnterpriseStatus) {
        this.platformCarEnterpriseStatus = platformCarEnterpriseStatus;
    }

    public void setPlatformLongTermRentStatus(int platformLongTermRentStatus) {
        this.platformLongTermRentStatus = platformLongTermRentStatus;
    }
}

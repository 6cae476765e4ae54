package com.zalterix.rental.client.module.data.bean;

/**
 * 车辆违章详情（ViolationDetailBean.vehicleViolationsDetailLogVO）: the fields of a list record
 * plus the text of the handling status.
 */
public class VehicleViolationsDetailLogBean extends VehicleViolations {

    /**
     * 处理状态（文字，如 已处理 / 未处理）
     */
    private String dealStatusString;

    public VehicleViolationsDetailLogBean() {
    }

    public String getDealStatusString() {
        return dealStatusString;
    }

    public void setDealStatusString(String dealStatusString) {
        this.dealStatusString = dealStatusString;
    }
}

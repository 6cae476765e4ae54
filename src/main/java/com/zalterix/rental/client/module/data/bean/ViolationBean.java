/*
 * Holds one page of vehicle violation query results: a start date and an end date as strings, a
 * total count, and a list of VehicleViolations records.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * Desc   : 车辆违章
 */
public class ViolationBean {

    /**
     * downIndexTime : 1565750400000
     * total : 8
     * upIndexTime : 1574870400000
     * vehicleViolationsLogVO : []
     */

    /**
     * 查询开始日期
     */
    private String downIndexTime;

    /**
     * 查询总条数
     */
    private int total;

    /**
     * 查询结束日期
     */
    private String upIndexTime;

    /**
     * 违章记录列表
     */
    private List<VehicleViolations> vehicleViolationsLogVO;

    public String getDownIndexTime() {
        return downIndexTime;
    }

    /**
     * total is an int that stays 0 when absent. Nothing here ties it to the list size.
     */
    public int getTotal() {
        return total;
    }

    public String getUpIndexTime() {
        return upIndexTime;
    }

    /**
     * May be null if never set, or empty, as in the sample's [].
     */
    public List<VehicleViolations> getVehicleViolationsLogVO() {
        return vehicleViolationsLogVO;
    }

    public void setDownIndexTime(String downIndexTime) {
        this.downIndexTime = downIndexTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUpIndexTime(String upIndexTime) {
        this.upIndexTime = upIndexTime;
    }

    public void setVehicleViolationsLogVO(List<VehicleViolations> vehicleViolationsLogVO) {
        this.vehicleViolationsLogVO = vehicleViolationsLogVO;
    }
}

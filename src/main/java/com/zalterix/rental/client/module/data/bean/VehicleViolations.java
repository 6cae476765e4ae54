/*
 * Holds one traffic-violation record for the list: id, time, description, place, fine and points,
 * all as strings with plain accessors and no conversion.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 车辆违章记录（违章列表的一条，ViolationBean.vehicleViolationsLogVO）
 */
public class VehicleViolations {

    /**
     * 违章ID. Passed to the detail screen.
     */
    private String id;
    /**
     * 违章时间（yyyy-MM-dd HH:mm:ss）
     */
    private String violationTime;
    /**
     * 违章行为描述
     */
    private String violationRemark;
    /**
     * 违章地点
     */
    private String address;
    /**
     * 罚款金额. Only shown as text.
     */
    private String money;
    /**
     * 扣分. Only shown as text.
     */
    private String score;

    /**
     * All fields start null; the detail subclass's constructor runs this one implicitly before its
     * own.
     */
    public VehicleViolations() {
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    /**
     * Fine and points come back as the text received, so a caller wanting arithmetic has to parse
     * them and handle null or non-numeric values itself.
     */
    public String getMoney() {
        return money;
    }

    public String getScore() {
        return score;
    }

    public String getViolationRemark() {
        return violationRemark;
    }

    /**
     * The time is returned as a string and is not parsed or checked against any format here.
     */
    public String getViolationTime() {
        return violationTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setViolationRemark(String violationRemark) {
        this.violationRemark = violationRemark;
    }

    public void setViolationTime(String violationTime) {
        this.violationTime = violationTime;
    }
}

/*
 * A plain mutable holder for an order's query details, with only getters and setters. It
 * implements no interface, so unlike the order beans it is not parcelled, and every field keeps
 * its Java default of null or 0 until its setter runs.
 */
package com.zalterix.rental.client.module.data.bean;

public class OrderInfoDetailQueryBean {

    /**
     * 订单金额
     */
    private double totalFare;
    /**
     * 订单支付金额
     */
    private double payTotalFare;
    /**
     * 排量
     */
    private String engineCapacity;
    /**
     * 车型名称
     */
    private String brandModelName;
    /**
     * 门店信息
     */
    private String storeInfo;
    /**
     * 还车门店ID
     */
    private String returnStoreId;
    /**
     * 订单号
     */
    private String serialNum;
    /**
     * 实际出行天数
     */
    private int actualDays;
    /**
     * 座位数
     */
    private int seat;
    /**
     * 实际出行开始时间
     */
    private String actualPickTime;
    /**
     * 实际出行结束时间
     */
    private String actualReturnTime;
    /**
     * 交易流水号
     */
    private String transKey;

    /**
     * An int day count, unlike the double appointmentDays in the order beans, so a fractional
     * duration cannot be held here.
     */
    public int getActualDays() {
        return actualDays;
    }

    /**
     * The pick-up and return times are Strings stored as given; no parsing is done and no check
     * that the return comes after the pick-up.
     */
    public String getActualPickTime() {
        return actualPickTime;
    }

    public String getActualReturnTime() {
        return actualReturnTime;
    }

    public String getBrandModelName() {
        return brandModelName;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    /**
     * payTotalFare and totalFare are independent values; nothing here requires the paid amount to
     * equal the order amount or stay below it.
     */
    public double getPayTotalFare() {
        return payTotalFare;
    }

    public String getReturnStoreId() {
        return returnStoreId;
    }

    public int getSeat() {
        return seat;
    }

    public String getSerialNum() {
        return serialNum;
    }

    /**
     * Unlike OrderBean, whose storeInfo is a StoreBean, this storeInfo is a plain String.
     */
    public String getStoreInfo() {
        return storeInfo;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public String getTransKey() {
        return transKey;
    }

    public void setActualDays(int actualDays) {
        this.actualDays = actualDays;
    }

    public void setActualPickTime(String actualPickTime) {
        this.actualPickTime = actualPickTime;
    }

    public void setActualReturnTime(String actualReturnTime) {
        this.actualReturnTime = actualReturnTime;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setPayTotalFare(double payTotalFare) {
        this.payTotalFare = payTotalFare;
    }

    public void setReturnStoreId(String returnStoreId) {
        this.returnStoreId = returnStoreId;
    }

    /**
     * Accepts any int, including zero or negative seat counts.
     */
    public void setSeat(int seat) {
        this.seat = seat;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStoreInfo(String storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }
}

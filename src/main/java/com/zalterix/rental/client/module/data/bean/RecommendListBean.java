/*
 * Holds one recommended car as plain data: a brand and model name, a daily price, an id and a
 * picture URL. Each value is read and written through a getter and setter, with no checks or
 * derived values.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * Desc   : 推荐车列表
 */
public class RecommendListBean {


    /**
     * 品牌型号
     */
    private String brandModelName;

    /**
     * 每日价
     */
    private double dailyPrice;

    /**
     * 车辆ID
     */
    private String id;

    /**
     * 车辆图片Url
     */
    private String picUrl;


    public String getBrandModelName() {
        return brandModelName;
    }

    /**
     * The price is a plain double with no rounding here; it stays 0.0 if never set.
     */
    public double getDailyPrice() {
        return dailyPrice;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

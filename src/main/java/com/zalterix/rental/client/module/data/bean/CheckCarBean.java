/*
 * Holds one vehicle check: mileage, oil and remark as strings, plus a list of strings in picUrl.
 * Nothing is parsed or validated here, so values such as mileage stay strings for the caller to
 * convert.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class CheckCarBean {
    private String mileage;
    private String oil;
    private List<String> picUrl;
    private String remark;

    public String getMileage() {
        return mileage;
    }

    public String getOil() {
        return oil;
    }

    public List<String> getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

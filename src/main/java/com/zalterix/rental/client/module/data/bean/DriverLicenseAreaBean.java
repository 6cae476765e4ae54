package com.zalterix.rental.client.module.data.bean;

/**
 * 驾驶证发证地区（车管所所在省市）
 */
public class DriverLicenseAreaBean {

    /**
     * 省
     */
    private String province;
    /**
     * 市. May be empty for areas without a city level; the app then sends the province alone.
     */
    private String city;

    public DriverLicenseAreaBean() {
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}

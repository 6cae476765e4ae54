/*
 * Pairs a city name with its cityAdcode; this is the entry type of the citys list in
 * CityListBeanData.
 */
package com.zalterix.rental.client.module.data.bean;

public class OpenCityBean {
    /**
     * Kept as a String, so any leading zeros in the code are preserved.
     */
    private String cityAdcode;
    private String cityName;
    
    public String getCityAdcode() {
        return cityAdcode;
    }
    
    public String getCityName() {
        return cityName;
    }
    
    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }
    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

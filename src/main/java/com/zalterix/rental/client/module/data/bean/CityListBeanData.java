/*
 * Wraps the open-city list as a single citys field of OpenCityBean entries, with one getter and
 * one setter.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 开放城市列表
 */
public class CityListBeanData {
    private List<OpenCityBean> citys;
    
    public List<OpenCityBean> getCitys() {
        return citys;
    }
    
    public void setCitys(List<OpenCityBean> citys) {
        this.citys = citys;
    }
}

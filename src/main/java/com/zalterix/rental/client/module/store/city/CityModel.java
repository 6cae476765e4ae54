package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import k.a.i_2;

/**
 * Reads and records cities for the picker.
 */
public interface CityModel {
    void saveCity(CityBean cityBean);
    i_2<List<CityBean>> getHotCities();
    i_2<CityListBean> getOpenCityList();
}

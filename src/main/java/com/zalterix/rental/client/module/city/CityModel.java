/*
 * Contract for the city screen's data: saving the chosen city, and loading all cities or the
 * open-city list as Observables.
 */
package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public interface CityModel {

    void saveCurrentCity(CityBean cityBean);

    Observable<List<CityBean>> getCityList();

    Observable<CityListBean> getOpenCityList();
}

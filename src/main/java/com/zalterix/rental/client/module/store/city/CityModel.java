/*
 * Lists the data operations the city presenter needs: saving the picked city and fetching the hot
 * and open city lists as observables.
 */
package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public interface CityModel {
    void saveCity(CityBean cityBean);
    Observable<List<CityBean>> getHotCities();
    Observable<CityListBean> getOpenCityList();
}

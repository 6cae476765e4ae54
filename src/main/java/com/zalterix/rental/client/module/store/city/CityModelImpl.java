/*
 * Delegates each CityModel call to the shared CommonRepository instance. getHotCities forwards to
 * getCityList, and in CityPresenter.loadCities its result becomes the history list.
 */
package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public class CityModelImpl implements CityModel {
    @Override
    public void saveCity(CityBean cityBean) {
        CommonRepository.getInstance().saveCity(cityBean);
    }

    @Override
    public Observable<List<CityBean>> getHotCities() {
        return CommonRepository.getInstance().getCityList();
    }

    @Override
    public Observable<CityListBean> getOpenCityList() {
        return CommonRepository.getInstance().getOpenCityList();
    }
}

/*
 * Forwards each CityModel call to the CommonRepository singleton unchanged and keeps no state.
 * saveCurrentCity returns void, so callers get no completion signal.
 */
package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public class CityModelImpl implements CityModel {

    @Override
    public void saveCurrentCity(CityBean cityBean) {
        CommonRepository.getInstance().saveCity(cityBean);
    }

    @Override
    public Observable<List<CityBean>> getCityList() {
        return CommonRepository.getInstance().getCityList();
    }

    @Override
    public Observable<CityListBean> getOpenCityList(){
        return CommonRepository.getInstance().getOpenCityList();
    }
}

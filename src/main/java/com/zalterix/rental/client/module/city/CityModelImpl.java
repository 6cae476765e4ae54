package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.common2.CommonRepository;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import k.a.i_2;

/**
 * Passes every call straight to the CommonRepository singleton, with no changes to arguments or
 * results.
 */
public class CityModelImpl implements CityModel {

    @Override
    public void saveCurrentCity(CityBean cityBean) {
        CommonRepository.getInstance().saveCity(cityBean);
    }

    @Override
    public i_2<List<CityBean>> getCityList() {
        return CommonRepository.getInstance().getCityList();
    }

    @Override
    public i_2<CityListBean> getOpenCityList(){
        return CommonRepository.getInstance().getOpenCityList();
    }
}

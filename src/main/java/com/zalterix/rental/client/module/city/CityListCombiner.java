package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Stateless and used through INSTANCE. It sets the list as the CityListBean's history cities,
 * as CityPresenter2 does inline, and returns that same bean.
 */
public final class CityListCombiner implements BiFunction{

    public static final CityListCombiner INSTANCE = new CityListCombiner();

    private CityListCombiner() {}

    @Override
    public final Object apply(Object cityListObject, Object listObject) {
        CityListBean cityListBean = (CityListBean) cityListObject;
        cityListBean.setHistoryCity((List) listObject);
        return cityListBean;
    }
}

/*
 * Combines the two zip results into one CityListBean for CityPresenter.loadCities.
 */
package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Attaches the history city list to the open city list result.
 */
public final class CityListMerger implements BiFunction {
    /**
     * One shared instance; the merger holds no state.
     */
    public static final CityListMerger INSTANCE = new CityListMerger();
    private CityListMerger() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        CityListBean cityListBean = (CityListBean) obj;
        cityListBean.setHistoryCity((List) obj2);
        return cityListBean;
    }
}

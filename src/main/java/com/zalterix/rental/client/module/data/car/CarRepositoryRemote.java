/*
 * Implements CarImpl against the CarApi service. The constructor obtains it once from RetrofitUtil
 * for the HOST plus RENTAL base URL, and every method reuses it. Each method passes its arguments
 * on unchanged and returns the API's Observable, so this class adds no transformation of its own.
 */
package com.zalterix.rental.client.module.data.car;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.CarApi;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 车相关Retrofit实现类
 */
public class CarRepositoryRemote implements CarImpl {

    CarApi mCarApi;

    protected CarRepositoryRemote() {
        // The base URL joins HOST and RENTAL, so the two constants together must form the
        // service's full base address.
        mCarApi = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, CarApi.class);
    }

    @Override
    public Observable<List<CarLevelBean>> getCarModelList() {
        return mCarApi.getCatModelList();
    }

    @Override
    public Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> map) {
        return mCarApi.searchCar(map);
    }

    @Override
    public Observable<PriceCalendarBean> getPriceCalendar(RequestParams params) {
        return mCarApi.getPriceCalendar(params);
    }

    @Override
    public Observable<List<BrandModelBean>> getBrandList() {
        return mCarApi.getBrandList();
    }

    @Override
    public Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> params) {
        return mCarApi.getNearbyFranchisee(params);
    }
}

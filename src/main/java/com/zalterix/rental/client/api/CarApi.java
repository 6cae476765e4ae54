/*
 * Declares the Retrofit GET endpoints for vehicle data: car search, the brand tree, vehicle
 * levels, a price calendar and nearby franchisee outlets. Each method returns an RxJava
 * Observable, so no request is sent until it is subscribed.
 */
package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.torvato.net.RequestParams;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The paths are relative, so they resolve against the base URL the Retrofit instance was built
 * with. Each query map is expanded into URL query parameters, one per entry.
 */
public interface CarApi {

    /**车辆列表*/
    @GET("vehicle/search")
    Observable<List<CarBrandModelBean>> searchCar(@QueryMap HashMap<String, Object> params);

    /**品牌树*/
    @GET("vehicle/brand/tree")
    Observable<List<BrandModelBean>> getBrandList();

    /**车辆级别列表*/
    @GET("vehicle/type/list")
    Observable<List<CarLevelBean>> getCatModelList();

    /**获取价格日历*/
    @GET("vehicle/price/calendar")
    Observable<PriceCalendarBean> getPriceCalendar(@QueryMap RequestParams requestParams);

    /**获取当前车辆附近网点*/
    @GET("vehicle/getNearbyFranchisee")
    Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(@QueryMap HashMap<String, String> requestParams);
}

package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.torvato.net.RequestParams;

import java.util.HashMap;
import java.util.List;

import k.a.i_2;

import p.a0.e;
import p.a0.s;

/**
 * searchCar takes a map with Object values, while getNearbyFranchisee takes only String values, so
 * callers must build the map type each method declares. getCatModelList returns CarLevelBean items
 * from vehicle/type/list.
 */
public interface CarApi {

    /**车辆列表*/
    @e("vehicle/search")
    i_2<List<CarBrandModelBean>> searchCar(@s HashMap<String, Object> params);

    /**品牌树*/
    @e("vehicle/brand/tree")
    i_2<List<BrandModelBean>> getBrandList();

    /**车辆级别列表*/
    @e("vehicle/type/list")
    i_2<List<CarLevelBean>> getCatModelList();

    /**获取价格日历*/
    @e("vehicle/price/calendar")
    i_2<PriceCalendarBean> getPriceCalendar(@s RequestParams requestParams);

    /**获取当前车辆附近网点*/
    @e("vehicle/getNearbyFranchisee")
    i_2<List<NearbyFranchiseeBean>> getNearbyFranchisee(@s HashMap<String, String> requestParams);
}

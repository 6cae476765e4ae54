package com.zalterix.rental.client.module.data.car;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 车相关接口类
 */
public interface CarImpl {
    /**
     * 获取车型级别
     */
    Observable<List<CarLevelBean>> getCarModelList();

    /**
     * 条件搜车
     */
    Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> map);

    /**
     * 车价格日历
     */
    Observable<PriceCalendarBean> getPriceCalendar(RequestParams params);

    /**
     * 品牌筛选
     */
    Observable<List<BrandModelBean>> getBrandList();

    /**
     * 筛选加盟店
     */
    Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String,String> params);
}

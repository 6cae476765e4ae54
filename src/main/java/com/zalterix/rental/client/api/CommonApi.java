/*
 * Declares the Retrofit GET endpoints for shared reference data: system config, business open
 * status, operating cities, stores, common problems, driver-licence departments, recommended
 * areas, activity coupons and the new-user registration coupon. Each call returns an RxJava
 * Observable that sends its request when subscribed. The response body is converted into the bean
 * type named in the signature.
 */
package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.CityListBean;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.OpenAreaListBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Two endpoints return operating cities. getOpenCity takes query parameters and yields
 * CityListBeanData, while getOpenCityList takes none and yields CityListBean. getOpenAreaList puts
 * adcode into the path, URL-encoded by default, so an adcode of 110000 requests
 * member/recommentArea/list/110000. getStoreList and searchStoreList also hit different store
 * paths and yield different bean lists.
 */
public interface CommonApi {

    /**
     * 获取公共的系统参数
     */
    @GET("member/sys/config/list")
    Observable<SystemBean> getSysList();

    /**
     * 获取业务开放状态
     */
    @GET("car/status")
    Observable<BusinessStatusData> getBusiOpenStatus();

    /**
     * 获取运营城市
     */
    @GET("car/city")
    Observable<CityListBeanData> getOpenCity(@QueryMap RequestParams requestParams);

    /**
     * 获取运营城市
     */
    @GET("member/opnOperateArea/list")
    Observable<CityListBean> getOpenCityList();

    /**
     * 获取门店列表
     */
    @GET("store/listFranchiseeCompanyStoreStation")
    Observable<List<StoreListBeanData>> getStoreList(@QueryMap RequestParams requestParams);

    /**
     * 获取公共问题
     */
    @GET("member/tag/problem/list")
    Observable<List<CommonProblemBean>> getCommonProblemList();

    /**
     * 获取驾驶证管理区域
     */
    @GET("member/managementDepartment")
    Observable<List<DriverLicenseAreaBean>> getDriverLicenseAreaList();

    /**
     * 开放支持区域
     */
    @GET("member/recommentArea/list/{adcode}")
    Observable<OpenAreaListBean> getOpenAreaList(@Path("adcode") String adcode);

    /**
     * 获取门店
     */
    @GET("store/searchStoreStation")
    Observable<List<StoreBean>> searchStoreList(@QueryMap RequestParams requestParams);

    /**
     * 获取活动券列表
     */
    @GET("coupon/get/activityCouponList")
    Observable<ActivityCouponBeanData> getActivityCouponList();

    /**
     * 获取新人注册券
     */
    @GET("coupon/get/activityCoupon")
    Observable<RegisterCouponBeanData> getRegisterCoupon();
}

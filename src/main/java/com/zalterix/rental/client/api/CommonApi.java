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

import k.a.i_2;

import p.a0.e;
import p.a0.q;
import p.a0.s;

/**
 * getOpenCity and getOpenCityList read different paths and return different types, so they are not
 * interchangeable. In getOpenAreaList the argument fills the {adcode} placeholder, so the
 * placeholder and the name given on the parameter must stay identical.
 */
public interface CommonApi {

    /**
     * 获取公共的系统参数
     */
    @e("member/sys/config/list")
    i_2<SystemBean> getSysList();

    /**
     * 获取业务开放状态
     */
    @e("car/status")
    i_2<BusinessStatusData> getBusiOpenStatus();

    /**
     * 获取运营城市
     */
    @e("car/city")
    i_2<CityListBeanData> getOpenCity(@s RequestParams requestParams);

    /**
     * 获取运营城市
     */
    @e("member/opnOperateArea/list")
    i_2<CityListBean> getOpenCityList();

    /**
     * 获取门店列表
     */
    @e("store/listFranchiseeCompanyStoreStation")
    i_2<List<StoreListBeanData>> getStoreList(@s RequestParams requestParams);

    /**
     * 获取公共问题
     */
    @e("member/tag/problem/list")
    i_2<List<CommonProblemBean>> getCommonProblemList();

    /**
     * 获取驾驶证管理区域
     */
    @e("member/managementDepartment")
    i_2<List<DriverLicenseAreaBean>> getDriverLicenseAreaList();

    /**
     * 开放支持区域
     */
    @e("member/recommentArea/list/{adcode}")
    i_2<OpenAreaListBean> getOpenAreaList(@q("adcode") String adcode);

    /**
     * 获取门店
     */
    @e("store/searchStoreStation")
    i_2<List<StoreBean>> searchStoreList(@s RequestParams requestParams);

    /**
     * 获取活动券列表
     */
    @e("coupon/get/activityCouponList")
    i_2<ActivityCouponBeanData> getActivityCouponList();

    /**
     * 获取新人注册券
     */
    @e("coupon/get/activityCoupon")
    i_2<RegisterCouponBeanData> getRegisterCoupon();
}

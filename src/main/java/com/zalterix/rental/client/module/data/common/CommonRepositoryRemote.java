/*
 * Turns each shared-data request into a call on the CommonApi service and returns that call's
 * Observable without adding operators, leaving threading and error handling to the caller. It
 * implements the same interface as the repository so calls can be routed to it, but history reads
 * and saves belong to the local store. Methods outside the interface pass RequestParams straight
 * to the service.
 */
package com.zalterix.rental.client.module.data.common;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.CommonApi;
import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.CityBean;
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
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

import java.util.List;

public class CommonRepositoryRemote implements CommonImpl {

    /**
     * The service is built from the host plus the rental path when this object is constructed, and
     * the repository singleton holds a single instance of this class.
     */
    CommonApi mCommonApi = RetrofitUtil.get().getService(ApiConstants.URL.HOST+ApiConstants.URL.RENTAL, CommonApi.class);


    /**
     * The protected constructor keeps code outside this package, other than subclasses, from
     * creating instances.
     */
    protected CommonRepositoryRemote() {
    }

    @Override
    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return mCommonApi.getCommonProblemList();
    }

    @Override
    public Observable<CityListBean> getOpenCityList() {
        return mCommonApi.getOpenCityList();
    }

    @Override
    public Observable<OpenAreaListBean> getOpenAreaList(String cityAdcode) {
        return mCommonApi.getOpenAreaList(cityAdcode);
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return mCommonApi.getSysList();
    }

    public Observable<List<StoreListBeanData>> getStoreList(RequestParams params) {
        // params go to the service unchanged; which keys they must hold is decided by the service.
        return mCommonApi.getStoreList(params);
    }

    public Observable<List<StoreBean>> searchStoreList(RequestParams params) {
        // Like getStoreList, params are forwarded as given, with no defaults added here.
        return mCommonApi.searchStoreList(params);
    }


    @Override
    public Observable<List<AreaBean>> getAddressHistory(String cityAdCode) {
        return null;
    }

    @Override
    public Observable<List<CityBean>> getCityHistory() {
        return null;
    }

    @Override
    public void saveCity(CityBean cityBean) {

    }

    @Override
    public void saveArea(AreaBean areaBean) {

    }

    public Observable<CityListBeanData> getOpenCity(RequestParams params) {
        // params are forwarded unchanged; the repository exposes this call as getOpenCity as well.
        return mCommonApi.getOpenCity(params);
    }

    public Observable<List<DriverLicenseAreaBean>> getDriverLicenseAreaList() {
        return mCommonApi.getDriverLicenseAreaList();
    }

    public Observable<ActivityCouponBeanData> getActivityCouponList() {
        return mCommonApi.getActivityCouponList();
    }

    public Observable<BusinessStatusData> getBusiOpenStatus() {
        // Named getBusiOpenStatus here, while CommonRepository exposes it as getBusinessStatus.
        return mCommonApi.getBusiOpenStatus();
    }

    public Observable<RegisterCouponBeanData> getRegisterCoupon() {
        return mCommonApi.getRegisterCoupon();
    }
}

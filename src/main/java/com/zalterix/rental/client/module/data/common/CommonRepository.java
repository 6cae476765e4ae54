/*
 * Gives one lazily created shared access point for shared data and routes each call to one of two
 * delegates. History of chosen cities and addresses goes to the LitePal-backed local store, and
 * everything else goes to the remote source. Nothing is cached or merged here: each method returns
 * the delegate's Observable unchanged, so threading and error handling are left to whoever
 * subscribes. The methods added beyond CommonImpl take RequestParams or no arguments and are
 * passed straight through.
 */
package com.zalterix.rental.client.module.data.common;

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

import io.reactivex.Observable;

import java.util.List;

public class CommonRepository implements CommonImpl {

    /**
     * volatile makes the fully built instance visible to other threads once the unlocked null
     * check in get() sees it as non-null.
     */
    private static volatile CommonRepository mInstance;

    public static CommonRepository get() {
        // The first check skips the lock on the fast path, and the second check inside the lock
        // makes two threads racing on first use create only one repository.
        if (mInstance == null) {
            synchronized (CommonRepository.class) {
                if (mInstance == null) {
                    mInstance = new CommonRepository();
                }
            }
        }

        return mInstance;
    }

    /**
     * 同 get()
     */
    public static CommonRepository getInstance() {
        // Returns the same instance as get(), so both entry points share one set of delegates.
        return get();
    }

    private CommonRepository() {
    }

    /**
     * Both delegates are created together with the singleton, so the first get() also builds the
     * remote API service.
     */
    private CommonRepositoryLocal mLocal = new CommonRepositoryLocal();
    private CommonRepositoryRemote mRemote = new CommonRepositoryRemote();


    @Override
    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return mRemote.getCommonProblemList();
    }

    @Override
    public Observable<CityListBean> getOpenCityList() {
        return mRemote.getOpenCityList();
    }

    @Override
    public Observable<OpenAreaListBean> getOpenAreaList(String cityAdcode) {
        return mRemote.getOpenAreaList(cityAdcode);
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return mRemote.getSysList();
    }

    /**
     * A city's stores grouped by district (cityAdcode, storeId).
     */
    public Observable<List<StoreListBeanData>> getStoreList(RequestParams params) {
        return mRemote.getStoreList(params);
    }

    /**
     * Stores nearest first from lat/lng (cityAdcode, storeId).
     */
    public Observable<List<StoreBean>> searchStoreList(RequestParams params) {
        return mRemote.searchStoreList(params);
    }

    @Override
    public Observable<List<CityBean>> getCityHistory() {
        // Served from the local database only, newest first and at most three cities.
        return mLocal.getCityHistory();
    }

    @Override
    public Observable<List<AreaBean>> getAddressHistory(String cityAdcode) {
        return mLocal.getAddressHistory(cityAdcode);
    }

    @Override
    public void saveCity(CityBean cityBean) {
        mLocal.saveCity(cityBean);
    }

    @Override
    public void saveArea(AreaBean areaBean) {
        mLocal.saveArea(areaBean);
    }

    /**
     * 同 getCityHistory()：最近选择的城市
     */
    public Observable<List<CityBean>> getCityList() {
        // Reads the same local history as getCityHistory(), so both return at most the three
        // newest saved cities.
        return mLocal.getCityHistory();
    }

    public Observable<CityListBeanData> getOpenCity(RequestParams params) {
        return mRemote.getOpenCity(params);
    }

    public Observable<List<DriverLicenseAreaBean>> getDriverLicenseAreaList() {
        return mRemote.getDriverLicenseAreaList();
    }

    public Observable<ActivityCouponBeanData> getActivityCouponList() {
        return mRemote.getActivityCouponList();
    }

    public Observable<BusinessStatusData> getBusinessStatus() {
        // Exposed here as getBusinessStatus while the remote method is named getBusiOpenStatus, so
        // a search for one name will not find the other.
        return mRemote.getBusiOpenStatus();
    }

    public Observable<RegisterCouponBeanData> getRegisterCoupon() {
        return mRemote.getRegisterCoupon();
    }
}

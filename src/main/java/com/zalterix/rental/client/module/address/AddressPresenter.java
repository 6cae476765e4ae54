/*
 * Drives the address screen in four ways: it loads a city's open areas merged with saved history,
 * runs keyword searches through AMapManager, saves a chosen area, and turns the device location
 * into an area. Every async chain uses the shared scheduler transformer and reports errors through
 * withOnError. Each chain's Disposable is collected by the presenter. The location path first
 * checks for location permission and only requests a fix once permission is held or granted.
 */
package com.zalterix.rental.client.module.address;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.util.AMapManager;
import com.zalterix.rental.client.util.location.RxLocation;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AddressPresenter extends AddressContract.Presenter {

    @Override
    protected AddressContract.IModel createModel() {
        return new AddressModel();
    }

    @Override
    public void getOpenCityList(String cityCode) {
        // 转换成城市级adcode
        if (!TextUtils.isEmpty(cityCode) && cityCode.length() == 6) {
            cityCode = cityCode.substring(0, 4) + "00";
        }

        String finalCityCode = cityCode;
        // zip waits for both the open-area list and the history, then attaches the history to the
        // open-area bean. If either source errors, the whole chain errors and no list is shown.
        Disposable disposable = Observable
                .zip(mModelImpl.getOpenAreaList(finalCityCode), mModelImpl.getAddressHistory(finalCityCode),
                        (bean, areaBeans) -> {
                            bean.setHistoryCity(areaBeans);
                            return bean;
                        })
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> mViewImpl.showAreaList(s), withOnError());
        addComposites(disposable);
    }

    @Override
    public void getSearch(String key, CityBean cityBean) {
        // The city's name, not its code, is passed as the search city. A missing city or name
        // becomes an empty string.
        String cityId = cityBean != null ? StringUtils.nullToEmpty(cityBean.getName()) : "";
        Disposable disposable = AMapManager.get(mViewImpl.getActivityContext())
                .search(key, cityId)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> mViewImpl.showSearchResult(s), withOnError());
        addComposites(disposable);
    }

    @Override
    public void saveArea(AreaBean areaBean) {
        mModelImpl.saveArea(areaBean);
    }

    @Override
    public void getLocation() {

        // 检查是否有权限
        if (!AndPermission.hasPermissions(mViewImpl.getActivityContext(),
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {

            // 申请权限
            AndPermission
                    .with(mViewImpl.getActivityContext())
                    .runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(permissions -> {
                        // Once permission is granted, the flow goes straight on to the location
                        // request, the same as when permission was already held.
                        getCurrentLocation();
                    })
                    .onDenied(permissions -> mViewImpl.showLongToast("定位失败，请开启定位权限后重试"))
                    .start();
        } else {
            getCurrentLocation();
        }
    }

    /**
     * Requests the device location, reverse-geocodes its latitude and longitude through
     * AMapManager, and builds an AreaBean from the result for the view. Unlike the other chains it
     * has no takeUntil, and its Disposable goes directly into mCompositeDisposable.
     */
    public void getCurrentLocation() {
        Disposable disposable = RxLocation.with(mViewImpl.getActivityContext())
                .build()
                .request()
                .flatMap(location -> AMapManager.get(((AddressContract.IView) mViewImpl).getActivityContext())
                        .geocodeSearch(new LatLng(location.getLatitude(), location.getLongitude())))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(amapLocation -> {
                    // Nothing reaches the view when the geocode result is null.
                    if (amapLocation != null) {
                        CityBean cityBean = new CityBean(amapLocation.getAdCode(), amapLocation.getCity());
                        cityBean.setAdCode(amapLocation.getAdCode());
                        AreaBean areaBean = new AreaBean();
                        areaBean.setLat(amapLocation.getLat());
                        areaBean.setLng(amapLocation.getLng());
                        areaBean.setCityBean(cityBean);
                        areaBean.setCityAdcode(cityBean.getId());
                        areaBean.setAddress(amapLocation.getAddress());
                        areaBean.setAdcode(amapLocation.getAdCode());
                        // Falls back to the full address when the place title is null or empty.
                        areaBean.setAddressTitle(TextUtils.isEmpty(amapLocation.getTitle()) ? amapLocation.getAddress() : amapLocation.getTitle());
                        mViewImpl.showLocationAreaBean(areaBean);
                    }
                }, withOnError());
        mCompositeDisposable.add(disposable);
    }
}

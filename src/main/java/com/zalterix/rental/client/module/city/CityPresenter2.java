/*
 * Drives the city-picking screen. It takes a one-off device location, reverse-geocodes it into an
 * AreaBean for the current-area slot, and loads the open-city list merged with the saved city
 * history. requestLocationPermission is the entry point for locating and calls locateCity directly
 * when both location permissions are held. The presenter listens on RxBus between onCreate and
 * onDestory and closes the screen when an AddressEvent of type 1 arrives.
 */
package com.zalterix.rental.client.module.city;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.util.LocationHelper;
import com.zalterix.rental.client.util.location.RxLocation;
import com.base.rxextention.scheduler.RxSchedulers;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CityPresenter2 extends CityPresenter {

    @Override
    protected CityModel createModel() {
        return new CityModelImpl();
    }

    public void locateCity() {
        // Takes a single location fix, then swaps it for the reverse-geocode result of its
        // latitude and longitude. A failure in either step goes to withOnError, and the
        // subscription is kept in mCompositeDisposable.
        Disposable subscribe = RxLocation.with(mViewImpl.getActivityContext())
                .once()
                .asObservable()
                .flatMap(aMapLocation -> LocationHelper.getInstance(((CityView) mViewImpl).getActivityContext())
                        .reverseGeocode(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(addressEntity -> {
                    // A null address produces no update, so the current-area slot keeps what it
                    // already showed.
                    if (addressEntity != null) {
                        CityBean cityBean = new CityBean(addressEntity.getAdCode(), addressEntity.getCity());
                        cityBean.setAdCode(addressEntity.getAdCode());
                        AreaBean areaBean = new AreaBean();
                        areaBean.setLat(addressEntity.getLat());
                        areaBean.setLng(addressEntity.getLng());
                        areaBean.setCityBean(cityBean);
                        areaBean.setCityAdcode(cityBean.getId());
                        areaBean.setAddress(addressEntity.getAddress());
                        areaBean.setAdcode(addressEntity.getAdCode());
                        // isEmpty treats null and empty alike, so a missing title falls back to
                        // the full address.
                        areaBean.setAddressTitle(TextUtils.isEmpty(addressEntity.getTitle()) ?
                                addressEntity.getAddress() : addressEntity.getTitle());
                        //更新数据
                        ((CityView) mViewImpl).showCurrentArea(areaBean);
                    }
                }, withOnError());
        mCompositeDisposable.add(subscribe);
    }

    public void requestLocationPermission() {
        // hasPermissions must see both coarse and fine location granted; if either is missing,
        // both are requested together.
        if (!AndPermission.hasPermissions(mViewImpl
                        .getActivityContext(), Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionRequest permissions = AndPermission.with(mViewImpl.getActivityContext()).runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            // Locating starts only after the user grants the request; a denial shows a toast and
            // never locates.
            permissions.onGranted(strings1 -> {
                locateCity();
            });
            permissions.onDenied(strings -> {
                ((CityView) mViewImpl).showLongToast("定位失败，请开启定位权限后重试");
            });
            permissions.start();
        } else {
            locateCity();
        }
    }

    /**
     * zip waits for one open-city result and one saved-city list and pairs them, so the view
     * updates once both have arrived. An error from either source ends the stream in withOnError.
     */
    public void loadOpenCityList() {
        //把历史城市合并到开通城市数据中
        addComposites(io.reactivex.Observable.zip(((CityModel) mModelImpl).getOpenCityList(), ((CityModel) mModelImpl).getCityList(),
                (cityListBean, historyCity) -> {
                    cityListBean.setHistoryCity(historyCity);
                    return cityListBean;
                })
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    // Each key of the operate-area map holds a JSON array of cities. Every city
                    // parsed under a key is tagged with that key as its pinYin and added to one
                    // flat list, so a key "B" holding two cities adds two beans tagged "B".
                    JSONObject jsonObject = new JSONObject(bean.getOpnOperateAreaMap());
                    Iterator<String> it = jsonObject.keys();
                    List<CityBean> cityBeans = new ArrayList<>();
                    while (it.hasNext()) {
                        String key = it.next();
                        List<CityBean> cityList = JSON.parseArray(jsonObject.getString(key), CityBean.class);
                        for (CityBean cityBean : cityList) {
                            cityBean.setPinYin(key);
                        }
                        cityBeans.addAll(cityList);
                    }

                    ((CityView) mViewImpl).showCityLists(
                            bean.getHotOpnOperateAreas(),
                            cityBeans,
                            bean.getHistoryCity());

                }, withOnError()));
    }

    public void selectCity(CityBean cityBean) {
        // Only persists the choice through the model; it does not touch the view.
        mModelImpl.saveCurrentCity(cityBean);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onEvent receive posts, and it is undone in onDestory after the base
        // teardown.
        RxBus.get().register(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(AddressEvent event) {
        // Only type 1 events finish the hosting activity; other types are ignored.
        if (event.type == 1) {
            mViewImpl.getActivityContext().finish();
        }
    }
}

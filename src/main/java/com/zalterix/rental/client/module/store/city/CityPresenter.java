/*
 * Loads city data for CityActivity, saves the chosen city and holds the store passed to the
 * picker. loadCities zips the open-city result with a second list, flattens the keyed open cities
 * and hands everything to showCities. While alive, the presenter is registered on RxBus and closes
 * the activity on an address event of type 1.
 */
package com.zalterix.rental.client.module.store.city;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.scheduler.RxSchedulers;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import org.json.JSONObject;

public class CityPresenter extends CityBasePresenter {
    /**
     * Set from the intent by CityActivity and read back when the next screen is launched; may be
     * null.
     */
    private StoreBean store;

    public void locateCurrentCity() {
        String[] permissions={
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        // Asks for coarse and fine location only when they are not already granted; a denial shows
        // a long toast.
        if(!AndPermission.hasPermissions(mViewImpl.getActivityContext(), permissions)){
            PermissionRequest request=AndPermission.with(mViewImpl.getActivityContext())
                    .runtime().permission(permissions);
            request.onGranted((permissions1) -> {

            });
            request.onDenied((permissions1) -> {
                mViewImpl.showLongToast("定位失败，请开启定位权限后重试");
            });
            request.start();
        }
    }

    public void loadCities() {
        // zip emits only once both sources have emitted and pairs them through CityListMerger.
        // takeUntil ends the chain with the view's lifecycle, and errors go to withOnError.
        addComposites(Observable.zip(mModelImpl.getOpenCityList(),mModelImpl.getHotCities(),(BiFunction<CityListBean, List<CityBean>, CityListBean>) CityListMerger.INSTANCE)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data->{
                    // The open cities arrive grouped by pinyin key
                    JSONObject jsonObject = new JSONObject(data.getOpnOperateAreaMap());
                    Iterator<String> iterator =jsonObject.keys();
                    List<CityBean> result = new ArrayList<>();
                    while (iterator.hasNext()){
                        String key = iterator.next();
                        // Example: the map {"B":[c1,c2],"S":[c3]} yields c1 and c2 tagged "B",
                        // then c3 tagged "S", in the key order JSONObject returns.
                        List<CityBean> list = JSON.parseArray(jsonObject.getString(key),CityBean.class);
                        for (CityBean cityBean: list) {
                            cityBean.setPinYin(key);
                        }
                        result.addAll(list);
                    }
                    // The hot cities come from the open-city result itself, while the third
                    // argument is the list CityListMerger attached.
                    mViewImpl.showCities(data.getHotOpnOperateAreas(),result,data.getHistoryCity());
                }, withOnError()));
    }

    public StoreBean getStore() {
        return store;
    }

    public void selectCity(CityBean cityBean) {
        mModelImpl.saveCity(cityBean);
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    @Override
    protected CityModel createModel() {
        return new CityModelImpl();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Pairs with the unregister in onDestory, so onEvent stops receiving events after
        // teardown.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(AddressEvent event) {
        // Other event types are ignored.
        if (event.type == 1) {
            mViewImpl.getActivityContext().finish();
        }
    }
}

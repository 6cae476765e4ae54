package com.zalterix.rental.client.module.store.city;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.rx.RxSchedulers;
import com.yanzhenjie.permission.b;
import com.yanzhenjie.permission.i.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k.a.i_2;

import org.json.JSONObject;

public class CityPresenter extends CityBasePresenter {
    private StoreBean store;

    /**
     * Requests permission only when it is not yet granted. If permission is already granted,
     * nothing happens here. A denial shows a toast.
     */
    public void locateCurrentCity() {
        String[] permissions={
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        if(!b.b(mViewImpl.getActivityContext(), permissions)){
            f request=b.d(mViewImpl.getActivityContext())
                    .a().a(permissions);
            request.c((permissions1) -> {

            });
            request.d((permissions1) -> {
                mViewImpl.showLongToast("定位失败，请开启定位权限后重试");
            });
            request.start();
        }
    }

    public void loadCities() {
        // The view's hot list comes from the merged bean's getHotOpnOperateAreas. The view's
        // history list comes from getHistoryCity.
        addComposites(i_2.K(mModelImpl.getOpenCityList(),mModelImpl.getHotCities(),CityListMerger.INSTANCE)
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(data->{
                    // The open cities arrive grouped by pinyin key
                    JSONObject jsonObject = new JSONObject(data.getOpnOperateAreaMap());
                    Iterator<String> iterator =jsonObject.keys();
                    List<CityBean> result = new ArrayList<>();
                    while (iterator.hasNext()){
                        String key = iterator.next();
                        // An empty map gives an empty open list. Each group is flattened into one
                        // list in key iteration order.
                        List<CityBean> list = JSON.parseArray(jsonObject.getString(key),CityBean.class);
                        for (CityBean cityBean: list) {
                            cityBean.setPinYin(key);
                        }
                        result.addAll(list);
                    }
                    mViewImpl.showCities(data.getHotOpnOperateAreas(),result,data.getHistoryCity());
                }, withOnError()));
    }

    public StoreBean getStore() {
        return store;
    }

    /**
     * Called on every pick before navigation.
     */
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
        com.hwangjr.rxbus.b.a().i(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        com.hwangjr.rxbus.b.a().j(this);
    }

    @com.hwangjr.rxbus.c.b
    public void onEvent(AddressEvent event) {
        if (event.type == 1) {
            mViewImpl.getActivityContext().finish();
        }
    }
}

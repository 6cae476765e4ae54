/*
 * Wraps AMap location, reverse geocoding and POI search behind RxJava observables. A lazily
 * created singleton holds one configured one-shot location client and the context that the search
 * callbacks use. reverseGeocode and searchPoi each wrap a new search in an ObservableOnSubscribe.
 * Its listener, RegeocodeSearchCallback or PoiSearchCallback, pushes the converted AddressEntity
 * results into that subscriber's emitter. onLocationChanged forwards a location fix to whatever
 * emitter the emitter field holds.
 */
package com.zalterix.rental.client.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalterix.rental.client.module.data.bean.AddressEntity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LocationHelper implements AMapLocationListener {

    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * helper to other threads.
     */
    private static volatile LocationHelper instance;

    private AMapLocationClient locationClient;

    /**
     * onLocationChanged emits only while this is non-null and not disposed.
     */
    private ObservableEmitter<AMapLocation> emitter;

    /**
     * Package-visible so the search callbacks can build their error messages from this context's
     * resources.
     */
    final Context context;

    public LocationHelper(Context context) {

        Observable.create(new ObservableOnSubscribe<AMapLocation>() {
            @Override
            public void subscribe(ObservableEmitter<AMapLocation> emitter) {
                LocationHelper.this.emitter = emitter;
            }
        });

        this.context = context;
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式 Battery_Saving
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // The option requests address details, allows cached fixes, and stops the client after one
        // fix.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setOnceLocation(true);
        // locationClient is null in every freshly constructed helper, so a new client is created
        // once per instance.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(mLocationOption);
        }
        locationClient.setLocationListener(this);
    }

    public static LocationHelper getInstance(Context context) {
        // The first check avoids locking once the instance exists. The second check, under the
        // class lock, stops two racing threads from each creating a client. The first caller's
        // context is kept for the singleton's whole life.
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 逆地址解析
     *
     * @param latLng latLng
     */
    public Observable<AddressEntity> reverseGeocode(LatLng latLng) {
        return Observable.create(this.new GeocodeAddressOnSubscribe(latLng));
    }

    /**
     * 根据关键词搜索
     *
     * @param keyword 关键词
     * @param city    城市
     */
    public Observable<List<AddressEntity>> searchAddress(String keyword, String city) {
        // A keyword search with no category, limited to 20 results within the given city.
        return searchPoi(keyword, "", city, 20);
    }

    /**
     * 根据地点名称关键词搜索地址
     *
     * @param keyword 搜索关键词
     * @param type    搜索分类
     * @param city    查询城市
     * @param size    每页显示数据大小
     */
    public Observable<List<AddressEntity>> searchPoi(String keyword, String type, String city, int size) {
        // The search starts only on subscription, and each subscription starts a new one.
        return Observable.create(this.new PoiSearchOnSubscribe(keyword, type, city, size));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        com.orhanobut.logger.Logger.d(aMapLocation.toString());
        if (emitter != null && !emitter.isDisposed()) {
            // Error code 0 is the success case: the fix is emitted and the stream completes. Any
            // other code becomes an error carrying the SDK's error text.
            if (aMapLocation.getErrorCode() == 0) {
                emitter.onNext(aMapLocation);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable(aMapLocation.getErrorInfo()));
            }
        }
    }

    /**
     * 地址反编来获取地址
     */
    private class GeocodeAddressOnSubscribe implements ObservableOnSubscribe<AddressEntity> {

        final LatLng latLng;

        GeocodeAddressOnSubscribe(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        public void subscribe(final ObservableEmitter<AddressEntity> emitter) {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 3000, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
            // The listener gets this subscription's emitter and the original point, so the result
            // keeps the queried coordinates.
            geocodeSearch.setOnGeocodeSearchListener(new RegeocodeSearchCallback(LocationHelper.this, latLng, emitter));
        }
    }

    private class PoiSearchOnSubscribe implements ObservableOnSubscribe<List<AddressEntity>> {

        final String keyWord;
        final String type;
        final String city;
        final int pageSize;

        PoiSearchOnSubscribe(String keyWord, String type, String city, int pageSize) {
            this.keyWord = keyWord;
            this.type = type;
            this.city = city;
            this.pageSize = pageSize;
        }

        @Override
        public void subscribe(final ObservableEmitter<List<AddressEntity>> emitter) {
            //第一个参数表示搜索关键字，第二个参数表示 POI 搜索类型，第三个参数表示 POI 搜索区域（空字符串代表全国）
            PoiSearch.Query query = new PoiSearch.Query(keyWord, type, city);
            query.setPageSize(pageSize);
            // Page 0 is requested, and the city limit keeps results inside the given city.
            query.setPageNum(0);
            query.setCityLimit(true);

            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchCallback(LocationHelper.this, emitter));
            poiSearch.searchPOIAsyn();
        }

    }
}

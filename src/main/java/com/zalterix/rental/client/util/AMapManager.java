/*
 * Wraps the AMap location client and search services in RxJava Observables for a one-shot current
 * location, POI search and reverse geocoding. Location shares one Observable built in the field
 * initializer: subscribing stores the emitter, and the location callback pushes one result and
 * completes, or errors on a nonzero code. Each search or reverse geocode builds a fresh Observable
 * whose subscription starts the async SDK request and emits from its callback. Reverse geocoding
 * prefers a POI closer than 250 metres and picks the city name by an adCode rule.
 */
package com.zalterix.rental.client.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 高德地图地理位置管理
 */
public class AMapManager implements AMapLocationListener {

    private static volatile AMapManager mInstance;

    /**
     * Kept for the lifetime of the singleton; it builds the location client and the search objects
     * and resolves the error strings.
     */
    final Context mContext;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    /**
     * Replaced on each subscription to aMapLocationObservable, so only the most recent subscriber
     * receives the next location result.
     */
    private ObservableEmitter<AMapLocation> mObservableEmitter;

    /**
     * Created once and returned by every getCurrentLocation call. A result that arrives while the
     * emitter is null or already disposed is dropped, so the caller must subscribe before the
     * callback fires.
     */
    private Observable<AMapLocation> aMapLocationObservable = Observable.create(
            emitter -> mObservableEmitter = emitter);

    /**
     * The first caller's context is kept for every later call; context arguments passed afterwards
     * are ignored.
     */
    public static AMapManager get(Context context) {
        if (mInstance == null) {
            synchronized (AMapManager.class) {
                if (mInstance == null) {
                    mInstance = new AMapManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Configures a single low-power location request with address lookup and caching enabled, then
     * attaches this object as the listener.
     */
    public AMapManager(Context context){
        this.mContext  = context;

        // 初始化定位
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取地址信息
        option.setNeedAddress(true);
        // 设置是否开启缓存
        option.setLocationCacheEnable(true);
        // 单次定位
        option.setOnceLocation(true);
        if(mLocationClient == null){
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationOption(option);
        }
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.d(aMapLocation.toString());
        //定位成功返回
        if (mObservableEmitter != null && !mObservableEmitter.isDisposed()) {
            // Error code 0 is the success case and emits one result and then completes, which
            // matches the once-location option. Any other code becomes an error carrying the SDK's
            // error info.
            if (aMapLocation.getErrorCode() == 0) {
                mObservableEmitter.onNext(aMapLocation);
                mObservableEmitter.onComplete();

            } else {
                mObservableEmitter.onError(new Throwable(aMapLocation.getErrorInfo()));
            }
        }
    }

    /**
     * description: 获取当前位置
     */
    public Observable<AMapLocation> getCurrentLocation() {
        // Replaces the constructor's listener with an anonymous one that has the same emit logic
        // but no log line. The returned Observable still has to be subscribed for the result to
        // reach the caller.
        if (mLocationClient != null) {
            //启动定位
            mLocationClient.startLocation();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    //定位成功返回
                    if (mObservableEmitter != null && !mObservableEmitter.isDisposed()) {
                        if (aMapLocation.getErrorCode() == 0) {
                            mObservableEmitter.onNext(aMapLocation);
                            mObservableEmitter.onComplete();

                        } else {
                            mObservableEmitter.onError(new Throwable(aMapLocation.getErrorInfo()));
                        }
                    }
                }
            });
        }

        return aMapLocationObservable;
    }

    public Observable<List<AddressEntity>> search(String city){
        // Keyword-less search limited to the fixed category codes in the given city, with 20
        // results per page.
        return search("", "150104|150200|060000", city, 20);
    }

    /**
     * description: POI模糊查询搜索
     */
    public Observable<List<AddressEntity>> search(String keywords, String city){
        // Keyword search with no category filter, also 20 results per page.
        return search(keywords, "", city, 20);
    }

    /**
     * description: 获取所有POI信息
     * @param keywords
     *         关键字
     * @param city
     *         城市
     */
    public Observable<List<AddressEntity>> search(String keywords, String categary, String city, int pageSize) {
        // Nothing runs until subscription, and each subscriber triggers its own SDK query.
        return Observable.create(emitter -> {
            PoiSearch.Query poiSearch = new PoiSearch.Query(keywords, categary, city);
            poiSearch.setPageSize(pageSize);
            //默认第一页
            poiSearch.setPageNum(0);
            // 设置是否只返回指定城市的数据
            poiSearch.setCityLimit(true);

            PoiSearch search = new PoiSearch(mContext, poiSearch);
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // 1000 is the only code treated as success; every other code emits one error
                    // with the localized search-failure string.
                    if (i == 1000) {
                        List<PoiItem> pois = poiResult.getPois();
                        List<AddressEntity> addressEntities = new ArrayList<>();
                        // Each POI is copied field by field into an AddressEntity, using the
                        // snippet as the address and the ad name as the district. The list keeps
                        // SDK order and is emitted once before completion.
                        for (PoiItem poiItem : pois) {
                            AddressEntity addressEntity = new AddressEntity();
                            addressEntity.setTitle(poiItem.getTitle());
                            addressEntity.setAddress(poiItem.getSnippet());
                            addressEntity.setProvince(poiItem.getProvinceName());
                            addressEntity.setCity(poiItem.getCityName());
                            addressEntity.setDistrict(poiItem.getAdName());
                            addressEntity.setLat(poiItem.getLatLonPoint().getLatitude());
                            addressEntity.setLng(poiItem.getLatLonPoint().getLongitude());
                            addressEntity.setAdCode(poiItem.getAdCode());
                            addressEntity.setPoiId(poiItem.getPoiId());
                            addressEntities.add(addressEntity);
                        }

                        emitter.onNext(addressEntities);
                        emitter.onComplete();

                    } else {
                        emitter.onError(new Throwable(mContext.getResources().getString(R.string.search_address_error)));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Starts the request asynchronously; results arrive only through the listener set
            // above.
            search.searchPOIAsyn();
        });
    }

    /**
     * description: 根据经纬度获取城市信息
     * @param latLng
     *         LatLng
     */
    public Observable<AddressEntity> geocodeSearch(LatLng latLng){
        return Observable.create(emitter -> {
            GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
            // 逆地理编码查询，范围3000米，坐标系"autonavi"
            final RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 3000, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
            // 设置回调
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // A code other than 1000, or a null result, ends with the localized search
                    // error. A result with no regeocode address ends with a separate fixed-text
                    // error in the else branch.
                    if (rCode != 1000
                            || regeocodeResult == null) {
                        Logger.e("bin-->", "AMapManager#onRegeocodeSearched(): errorCode");
                        emitter.onError(new Throwable(mContext.getString(R.string.search_address_error)));
                        return;
                    }

                    List<PoiItem> pois = regeocodeResult.getRegeocodeAddress() != null ? regeocodeResult.getRegeocodeAddress().getPois() : null;
                    if (regeocodeResult.getRegeocodeAddress() != null) {
                        // The base entity comes from AddressUtils with the input coordinates. Its
                        // city, province, district and adCode are then overwritten from the
                        // regeocode address.
                        AddressEntity addressEntity = AddressUtils.getAddressEntity(regeocodeResult.getRegeocodeAddress(), latLng);
                        String adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                        //判断是否为省直辖县级行政区（adCode第3、4位为"90"）
                        boolean flagZhongGuo = !TextUtils.isEmpty(adCode)
                                && adCode.length() == 6
                                && "90".equals(adCode.subSequence(2, 4));
                        // Example: adCode 419001 has length 6 and characters 2–3 equal "90", so
                        // the district name is used as the city. adCode 110105 gives "01", so the
                        // city is used, or the province when the city is empty.
                        if (flagZhongGuo){
                            addressEntity.setCity(regeocodeResult.getRegeocodeAddress().getDistrict());
                        }else {
                            addressEntity.setCity(TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity()) ? regeocodeResult.getRegeocodeAddress().getProvince() : regeocodeResult.getRegeocodeAddress().getCity());
                        }
                        addressEntity.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                        addressEntity.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
                        addressEntity.setLat(latLng.latitude);
                        addressEntity.setLng(latLng.longitude);
                        addressEntity.setAdCode(adCode);
                        if (pois != null && pois.size() > 0) {
                            // Only the first POI in SDK order is checked. At 120 m it becomes the
                            // emitted address with the input coordinates and the regeocode city
                            // fields; at 250 m or more the generic regeocode address is emitted
                            // instead.
                            if (pois.get(0).getDistance() >= 250) {
                                emitter.onNext(addressEntity);
                            } else {
                                // Built from the POI, so title, address and poiId come from it,
                                // but lat/lng are reset to the queried point instead of the POI's
                                // own.
                                AddressEntity nearAddress = AddressUtils.getAddressEntity(pois.get(0));
                                nearAddress.setLat(latLng.latitude);
                                nearAddress.setLng(latLng.longitude);
                                if (flagZhongGuo){
                                    nearAddress.setCity(regeocodeResult.getRegeocodeAddress().getDistrict());
                                }else {
                                    nearAddress.setCity(TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity()) ? regeocodeResult.getRegeocodeAddress().getProvince() : regeocodeResult.getRegeocodeAddress().getCity());
                                }
                                nearAddress.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                                nearAddress.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
                                nearAddress.setAdCode(adCode);
                                emitter.onNext(nearAddress);
                            }
                        } else {
                            emitter.onNext(addressEntity);
                        }

                        // Every successful branch emits exactly one onNext before this completion.
                        emitter.onComplete();
                    } else {
                        Logger.e("bin-->", "AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                        emitter.onError(new Throwable("未解析到地址信息"));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
        });
    }
}

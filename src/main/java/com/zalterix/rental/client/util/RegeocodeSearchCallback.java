/*
 * Turns an AMap reverse-geocode reply for LocationHelper.reverseGeocode into one AddressEntity on
 * the subscriber's emitter. It builds an entity from the geocoded address. It then uses the first
 * returned POI instead when that POI is under 250 metres away, and keeps the queried coordinates
 * in both cases. The city field is the district for adcodes that match the 90 rule; otherwise it
 * is the city or, when that is empty, the province. A missing address or any code other than 1000
 * ends the stream with an error.
 */
package com.zalterix.rental.client.util;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AddressEntity;

import java.util.List;

import io.reactivex.ObservableEmitter;

class RegeocodeSearchCallback implements GeocodeSearch.OnGeocodeSearchListener {

    final LocationHelper helper;
    final LatLng latLng;
    final ObservableEmitter emitter;

    RegeocodeSearchCallback(LocationHelper helper, LatLng latLng, ObservableEmitter emitter) {
        this.helper = helper;
        this.latLng = latLng;
        this.emitter = emitter;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        if (errorCode == 1000 && result != null) {
            // The POIs are read up front, or are null when the result has no address.
            List<PoiItem> poiItems = result.getRegeocodeAddress() != null ? result.getRegeocodeAddress().getPois() : null;
            if (result.getRegeocodeAddress() != null) {
                AddressEntity entity = AddressConverter.fromRegeocode(result.getRegeocodeAddress(), latLng);

                // The same adcode rule is applied again in the POI branch below.
                String adCode = result.getRegeocodeAddress().getAdCode();
                //length == 6 && substring(2,4) == "90"
                if (!TextUtils.isEmpty(adCode) && adCode.length() == 6 && "90".equals(adCode.subSequence(2, 4))) {
                    entity.setCity(result.getRegeocodeAddress().getDistrict());
                } else {
                    entity.setCity(TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) ? result.getRegeocodeAddress().getProvince() : result.getRegeocodeAddress().getCity());
                }

                // These repeat values that fromRegeocode already set from the same address and
                // point.
                entity.setProvince(result.getRegeocodeAddress().getProvince());
                entity.setDistrict(result.getRegeocodeAddress().getDistrict());
                entity.setLat(latLng.latitude);
                entity.setLng(latLng.longitude);
                entity.setAdCode(adCode);

                if (poiItems != null && poiItems.size() > 0) {
                    //250m范围内获取周边POI模糊地址
                    if (poiItems.get(0).getDistance() >= 250) {
                        emitter.onNext(entity);
                    } else {
                        AddressEntity poiEntity = AddressConverter.fromPoiItem(poiItems.get(0));
                        // The POI's own coordinates are replaced by the queried point, so the
                        // result stays where the lookup was made.
                        poiEntity.setLat(latLng.latitude);
                        poiEntity.setLng(latLng.longitude);

                        //length == 6 && substring(2,4) == "90"
                        if (!TextUtils.isEmpty(adCode) && adCode.length() == 6 && "90".equals(adCode.subSequence(2, 4))) {
                            poiEntity.setCity(result.getRegeocodeAddress().getDistrict());
                        } else {
                            poiEntity.setCity(TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) ? result.getRegeocodeAddress().getProvince() : result.getRegeocodeAddress().getCity());
                        }

                        poiEntity.setProvince(result.getRegeocodeAddress().getProvince());
                        poiEntity.setDistrict(result.getRegeocodeAddress().getDistrict());
                        poiEntity.setAdCode(adCode);
                        emitter.onNext(poiEntity);
                    }
                } else {
                    emitter.onNext(entity);
                }

                // Completion follows the single entity emitted on whichever branch ran above.
                emitter.onComplete();
            } else {
                com.orhanobut.logger.Logger.e("bin-->", "AMapManager#onRegeocodeSearched(): " + "未解析到地址信息");
                // A success code with no address data is also reported as an error.
                emitter.onError(new Throwable("未解析到地址信息"));
            }
        } else {
            com.orhanobut.logger.Logger.e("bin-->", "AMapManager#onRegeocodeSearched(): " + "errorCode");
            emitter.onError(new Throwable(helper.context.getString(R.string.search_address_error)));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}

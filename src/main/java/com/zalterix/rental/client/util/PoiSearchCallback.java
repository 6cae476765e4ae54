/*
 * Receives AMap POI search results for LocationHelper.searchPoi and pushes them into the
 * subscriber's emitter. On result code 1000 every POI becomes an AddressEntity, and the list is
 * emitted, followed by completion. Any other code ends the stream with a localized error.
 */
package com.zalterix.rental.client.util;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AddressEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

    final LocationHelper helper;
    /**
     * Each callback instance serves one subscription. The raw type means the list is emitted
     * without compile-time type checking.
     */
    final ObservableEmitter emitter;

    PoiSearchCallback(LocationHelper helper, ObservableEmitter emitter) {
        this.helper = helper;
        this.emitter = emitter;
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // Only code 1000 is handled as success. An empty POI list still emits an empty list and
        // completes.
        if (resultCode == 1000) {
            List<PoiItem> pois = result.getPois();
            List<AddressEntity> items = new ArrayList<>();
            for (PoiItem poi : pois) {
                // This is the same field mapping as AddressConverter.fromPoiItem.
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setTitle(poi.getTitle());

                addressEntity.setAddress(poi.getSnippet());
                addressEntity.setProvince(poi.getProvinceName());
                addressEntity.setCity(poi.getCityName());
                addressEntity.setDistrict(poi.getAdName());
                addressEntity.setLat(poi.getLatLonPoint().getLatitude());
                addressEntity.setLng(poi.getLatLonPoint().getLongitude());
                addressEntity.setAdCode(poi.getAdCode());
                addressEntity.setPoiId(poi.getPoiId());
                items.add(addressEntity);
            }

            emitter.onNext(items);
            emitter.onComplete();
        }
        else {
            // The helper's context supplies the error text from the app resources.
            emitter.onError(new Throwable(helper.context.getResources().getString(R.string.search_address_error)));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}

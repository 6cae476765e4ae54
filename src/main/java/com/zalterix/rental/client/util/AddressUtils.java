/*
 * Converts AMap search results into the app's AddressEntity, and converts an AddressEntity into an
 * AreaBean. The reverse-geocode variant derives a short title and address from the formatted
 * address when there is no building name. The POI variant copies its fields directly.
 */
package com.zalterix.rental.client.util;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;

/**
 * description: 地址转换
 */
public class AddressUtils {
    public static AreaBean addressEntity2Area(AddressEntity addressEntity, CityBean cityBean){
        AreaBean areaBean = new AreaBean();
        areaBean.setAdcode(addressEntity.getAdCode());
        areaBean.setAddress(addressEntity.getAddress());
        areaBean.setAddressTitle(addressEntity.getTitle());
        // With a city bean, its id becomes the city adcode; otherwise the address's own adCode
        // fills that field, and the null bean is still stored.
        if(cityBean != null){
            areaBean.setCityAdcode(cityBean.getId());

        }else {
            areaBean.setCityAdcode(addressEntity.getAdCode());
        }
        areaBean.setLat(addressEntity.getLat());
        areaBean.setLng(addressEntity.getLng());
        areaBean.setPoiId(addressEntity.getPoiId());
        areaBean.setCityBean(cityBean);

        return areaBean;
    }

    public static AddressEntity getAddressEntity(RegeocodeAddress regeocodeAddress, LatLng latLng) {
        AddressEntity addressEntity = new AddressEntity();
        // With no building, the title strips the first match of province, city, district and
        // township from the formatted address. For example, "P省C市D区T街道R路5号" gives "R路5号".
        // replaceFirst treats each name as a regex pattern.
        addressEntity.setTitle(TextUtils.isEmpty(regeocodeAddress.getBuilding()) ?
                regeocodeAddress.getFormatAddress().replaceFirst(regeocodeAddress.getProvince(), "")
                        .replaceFirst(regeocodeAddress.getCity(), "")
                        .replaceFirst(regeocodeAddress.getDistrict(), "")
                        .replaceFirst(TextUtils.isEmpty(regeocodeAddress.getTownship()) ? "" : regeocodeAddress.getTownship(), "") :
                regeocodeAddress.getBuilding());
        // The address strips only the province and city, so it keeps the district and township;
        // the example above gives "D区T街道R路5号".
        addressEntity.setAddress(TextUtils.isEmpty(regeocodeAddress.getBuilding()) ?
                regeocodeAddress.getFormatAddress().replaceFirst(regeocodeAddress.getProvince(), "")
                        .replaceFirst(regeocodeAddress.getCity(), "") :
                regeocodeAddress.getBuilding());
        // Covers a formatted address made only of the stripped parts, which leaves the title
        // empty.
        if (TextUtils.isEmpty(addressEntity.getTitle())) {
            addressEntity.setTitle(addressEntity.getAddress());
        }
        addressEntity.setProvince(regeocodeAddress.getProvince());
        // When the city name is empty, the province stands in for it.
        addressEntity.setCity(TextUtils.isEmpty(regeocodeAddress.getCity()) ? regeocodeAddress.getProvince() : regeocodeAddress.getCity());
        addressEntity.setDistrict(regeocodeAddress.getDistrict());
        addressEntity.setLat(latLng.latitude);
        addressEntity.setLng(latLng.longitude);
        addressEntity.setAdCode(regeocodeAddress.getAdCode());

        return addressEntity;
    }

    public static AddressEntity getAddressEntity(PoiItem poiItem) {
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

        return addressEntity;
    }
}

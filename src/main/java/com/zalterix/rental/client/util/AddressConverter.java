/*
 * Static mappers that copy fields between the app's address and store beans and the AMap search
 * types. Travel locations (AreaBean) and AddressEntity convert in both directions. Nearby-store
 * and store-list beans convert down the chain to StoreBean. POI hits and reverse-geocode results
 * become AddressEntity. Each method builds a fresh target object and dereferences its source
 * without a null check, so callers must pass non-null input.
 */
package com.zalterix.rental.client.util;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;

public class AddressConverter {

    /**
     * AddressEntity —> 出行地点
     */
    public static AreaBean toAreaBean(AddressEntity addressEntity, CityBean cityBean) {
        AreaBean areaBean = new AreaBean();
        areaBean.setAdcode(addressEntity.getAdCode());
        areaBean.setAddress(addressEntity.getAddress());
        areaBean.setAddressTitle(addressEntity.getTitle());
        //地址所在城市编号
        if (cityBean != null) {
            areaBean.setCityAdcode(cityBean.getId());
        } else {
            areaBean.setCityAdcode(addressEntity.getAdCode());
        }
        areaBean.setLat(addressEntity.getLat());
        areaBean.setLng(addressEntity.getLng());
        areaBean.setPoiId(addressEntity.getPoiId());
        areaBean.setCityBean(cityBean);
        return areaBean;
    }

    /**
     * 出行地点 —> AddressEntity
     */
    public static AddressEntity toAddressEntity(AreaBean areaBean) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setTitle(areaBean.getAddressTitle());
        addressEntity.setAddress(areaBean.getAddress());
        // The city name is taken from the CityBean when one is present.
        addressEntity.setCity(areaBean.getCityBean() == null ? null : areaBean.getCityBean().getName());
        addressEntity.setLat(areaBean.getLat());
        addressEntity.setLng(areaBean.getLng());
        // The entity's adcode is taken from the city code, not the area's own adcode. After a
        // round trip through toAreaBean with a CityBean, the entity therefore carries the city id.
        addressEntity.setAdCode(areaBean.getCityAdcode());
        addressEntity.setPoiId(areaBean.getPoiId());
        return addressEntity;
    }

    /**
     * 附近的门店 —> 门店网点
     */
    public static StoreListBean toStoreListBean(ChooseStoreListBean chooseStoreListBean) {
        // Only the five listed fields are copied; every other field on the new bean keeps its
        // default.
        StoreListBean storeListBean = new StoreListBean();
        //门店id
        storeListBean.setStoreId(chooseStoreListBean.getStoreId());
        //门店名称
        storeListBean.setStoreName(chooseStoreListBean.getStoreName());
        //地址类型
        storeListBean.setAddressType(chooseStoreListBean.getAddressType());
        //商户名称
        storeListBean.setFranchiseeName(chooseStoreListBean.getFranchiseeName());
        //配送距离
        storeListBean.setDeliverDistance(chooseStoreListBean.getDeliverDistance());
        return storeListBean;
    }

    /**
     * POI —> AddressEntity
     */
    public static AddressEntity fromPoiItem(PoiItem poiItem) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setTitle(poiItem.getTitle());
        addressEntity.setAddress(poiItem.getSnippet());
        addressEntity.setProvince(poiItem.getProvinceName());
        addressEntity.setCity(poiItem.getCityName());
        addressEntity.setDistrict(poiItem.getAdName());
        // getLatLonPoint() is dereferenced directly, so a POI without coordinates throws here.
        addressEntity.setLat(poiItem.getLatLonPoint().getLatitude());
        addressEntity.setLng(poiItem.getLatLonPoint().getLongitude());
        addressEntity.setAdCode(poiItem.getAdCode());
        addressEntity.setPoiId(poiItem.getPoiId());
        return addressEntity;
    }

    /**
     * RegeocodeAddress —> AddressEntity
     */
    public static AddressEntity fromRegeocode(RegeocodeAddress data, LatLng latLng) {
        AddressEntity addressEntity = new AddressEntity();
        // Without a building name, the title is the formatted address with the first match of the
        // province, city, district and township each removed. For example, AProv, BCity, CDist and
        // DTown with the address AProvBCityCDistDTownEStreet 5 leave EStreet 5. replaceFirst
        // treats each part as a regular-expression pattern.
        String trueTitle = TextUtils.isEmpty(data.getBuilding())
                ? data.getFormatAddress()
                .replaceFirst(data.getProvince(), "")
                .replaceFirst(data.getCity(), "")
                .replaceFirst(data.getDistrict(), "")
                .replaceFirst(TextUtils.isEmpty(data.getTownship()) ?
                        "" : data.getTownship(), "")
                : data.getBuilding();

        // The address strips only the province and city, so it keeps the district and township.
        // The same example gives CDistDTownEStreet 5. When a building name exists, both the title
        // and the address are that name.
        String trueAddress = TextUtils.isEmpty(data.getBuilding())
                ? data.getFormatAddress()
                .replaceFirst(data.getProvince(), "")
                .replaceFirst(data.getCity(), "")
                : data.getBuilding();

        // Title: Address Address: format_address 去掉省、市、区剩余部分
        addressEntity.setTitle(
                TextUtils.isEmpty(trueTitle)
                        ? trueAddress
                        : trueTitle);
        addressEntity.setAddress(trueAddress);
        addressEntity.setProvince(data.getProvince());
        // An empty city falls back to the province name.
        addressEntity.setCity(TextUtils.isEmpty(data.getCity()) ? data.getProvince() : data.getCity());
        addressEntity.setDistrict(data.getDistrict());
        // The coordinates come from the queried point, not from the geocoder result.
        addressEntity.setLat(latLng.latitude);
        addressEntity.setLng(latLng.longitude);
        addressEntity.setAdCode(data.getAdCode());
        return addressEntity;
    }

    /**
     * 门店网点 -> 站点
     */
    public static StoreBean toStoreBean(StoreListBean bean) {
        // StoreListBean's storeId and storeName map to StoreBean's id and name. The other three
        // fields copy across under the same names.
        StoreBean storeBean = new StoreBean();
        storeBean.setId(bean.getStoreId());
        storeBean.setName(bean.getStoreName());
        storeBean.setAddressType(bean.getAddressType());
        storeBean.setFranchiseeName(bean.getFranchiseeName());
        storeBean.setDeliverDistance(bean.getDeliverDistance());
        return storeBean;
    }
}

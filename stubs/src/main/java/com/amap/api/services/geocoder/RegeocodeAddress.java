// Stand-in for the AMap search SDK (com.amap.api.services), whose map server can't be had: only the
// members this app calls. The address of a point: that of the nearest place of the places data
// file, and the places within the query's radius, nearest first.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    String formatAddress = "";
    String province = "";
    String city = "";
    String district = "";
    String township = "";
    String building = "";
    String adCode = "";
    List<PoiItem> pois;

    RegeocodeAddress() {
    }

    /** Province, city, district and street, e.g. 福建省厦门市思明区湖滨南路. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Empty: the places data has no townships. */
    public String getTownship() {
        return township;
    }

    /** Empty: the places data has no buildings. */
    public String getBuilding() {
        return building;
    }

    /** The district's code. */
    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}

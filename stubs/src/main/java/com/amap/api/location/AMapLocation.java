// Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't be had
// here: only the members this app calls. A location (android.location.Location) with its address
// parts and an error code: 0 means success.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    /** The district's code. */
    public String getAdCode() {
        return adCode;
    }

    /** Province, city, district and street. */
    public String getAddress() {
        return address;
    }

    /** The nearest named place. */
    public String getPoiName() {
        return poiName;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddressParts(String province, String city, String cityCode, String district, String adCode,
                         String address, String poiName) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
        this.poiName = poiName;
    }

    @Override
    public String toString() {
        return "AMapLocation{lat=" + getLatitude() + ", lng=" + getLongitude() + ", errorCode=" + errorCode
                + ", errorInfo=" + errorInfo + ", province=" + province + ", city=" + city + ", cityCode=" + cityCode
                + ", district=" + district + ", adCode=" + adCode + ", address=" + address + ", poiName=" + poiName + "}";
    }
}

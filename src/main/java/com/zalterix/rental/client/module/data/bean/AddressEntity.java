/*
 * One address: a place name, the province, city and district, coordinates, an area code and a POI
 * id. It is Parcelable, so it can be passed between components. writeToParcel and the Parcel
 * constructor handle the same nine fields in the same order, and CREATOR links them.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址（地图选点 / POI 搜索 / 逆地理编码结果，以及订单的送车、取车地址）
 */
public class AddressEntity implements Parcelable {

    /**
     * 地址标题（POI 名称）
     */
    private String title;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区
     */
    private String district;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
    /**
     * 区域编码
     */
    private String adCode;
    /**
     * POI ID
     */
    private String poiId;

    /**
     * Strings start as null and lat and lng as 0.0.
     */
    public AddressEntity() {
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * A double with no null, so an unset coordinate reads as 0.0, just like a real zero.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getProvince() {
        return province;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        // Delegates to the protected constructor, which reads the fields back in the order they
        // were written.
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new AddressEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in AddressEntity(Parcel).
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        // The two doubles sit between the strings, so a reader must take them at exactly this
        // position.
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(adCode);
        dest.writeString(poiId);
    }

    /**
     * A Parcel is read by position, not by field name. If lat and lng were read in swapped order,
     * the coordinates would swap without any error. A new field must be added on both sides, at
     * the same place.
     */
    protected AddressEntity(Parcel in) {
        title = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        adCode = in.readString();
        // Parcel carries null strings through, so a field that was null when written is null here.
        poiId = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}

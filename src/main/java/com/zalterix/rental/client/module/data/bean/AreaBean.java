/*
 * Store record with three roles. It is a LitePal table row through LitePalSupport, an index list
 * entry through BaseEntity, and a Parcelable for passing between Android components. Apart from
 * the plain accessors, its only logic is the Parcel code. That code writes and reads the fields,
 * including the nested CityBean, in one fixed order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ittiger.indexlist.entity.BaseEntity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 门店实体
 */
public class AreaBean extends LitePalSupport implements BaseEntity, Parcelable {

    /**
     * 经纬度
     */
    private double lat,lng;
    /**
     * 城市编码
     */
    private String cityAdcode;
    private String adcode;
    /**
     * 门店名称
     */
    @Column(unique = true)
    private String addressTitle;

    /**
     * 门店类型
     */
    private int type;
    private int sort;

    /**
     * 门店地址
     */
    private String address;

    /**
     * 关联CityBean
     */
    private CityBean mCityBean;

    /**
     * 门店ID
     */
    private String poiId;

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getCityAdcode() {
        return cityAdcode;
    }

    public CityBean getCityBean() {
        return mCityBean;
    }

    /**
     * BaseEntity asks for the field the index list sorts and groups by. Here that is addressTitle,
     * the same value getAddressTitle returns.
     */
    @Override
    public String getIndexField() {
        return addressTitle;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * addressTitle is declared as a unique LitePal column, so two saved rows with the same title
     * conflict in the database. It is also the index key.
     */
    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }

    public void setCityBean(CityBean cityBean) {
        this.mCityBean = cityBean;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    /**
     * Public no-argument constructor, which LitePal uses to build rows. It leaves strings null and
     * numbers at zero.
     */
    public AreaBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Write order is cityAdcode, adcode, addressTitle, type, sort, address, lng, lat, poiId and
     * then mCityBean, with lng before lat. The Parcel constructor reads in exactly this order, so
     * a new field must go at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityAdcode);
        dest.writeString(adcode);
        dest.writeString(addressTitle);
        dest.writeInt(type);
        dest.writeInt(sort);
        dest.writeString(address);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeString(poiId);
        // writeParcelable records the class name and then the CityBean's own data. A null CityBean
        // is written as null and read back as null.
        dest.writeParcelable(mCityBean, flags);
    }

    protected AreaBean(Parcel in) {
        cityAdcode = in.readString();
        adcode = in.readString();
        addressTitle = in.readString();
        type = in.readInt();
        sort = in.readInt();
        address = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
        poiId = in.readString();
        // CityBean's class loader is passed so the nested object can be rebuilt from the class
        // name recorded when it was written.
        mCityBean = in.readParcelable(CityBean.class.getClassLoader());
    }
    /*********************************Parcelable接口方法***********************************************/

}

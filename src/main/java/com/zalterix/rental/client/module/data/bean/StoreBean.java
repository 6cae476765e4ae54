/*
 * Models a store or station: identity and franchisee, a type code, a delivery radius, address and
 * coordinates, distance text, opening hours, phone and area fields. It extends BaseNode so it can
 * sit as a leaf in a node-tree list, and implements Parcelable so it can be written to and read
 * from a Parcel. writeToParcel and the protected Parcel constructor must handle the sixteen fields
 * in the same order and with the same types.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 门店 / 站点（门店列表、门店搜索、订单的取车 / 还车门店）. A leaf of the store list node tree
 * (StoreListBeanData.storeStationList), hence BaseNode.
 */
public class StoreBean extends BaseNode implements Parcelable {

    /**
     * 门店ID
     */
    private String id;
    /**
     * 门店名称
     */
    private String name;
    /**
     * 加盟商ID
     */
    private String franchiseeId;
    /**
     * 加盟商名称
     */
    private String franchiseeName;
    /**
     * 门店类型（int code, sent back as addressType / pickAddressType / returnAddressType）
     */
    private int addressType;
    /**
     * 送车范围（公里）. 0 means unlimited; callers compare it ×1000 with a distance in metres.
     */
    private double deliverDistance;
    /**
     * 门店地址
     */
    private String address;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
    /**
     * 距离（公里）. Only shown, followed by "km"; absent when the list was fetched without a
     * position.
     */
    private String distance;
    /**
     * 营业开始时间
     */
    private String openTime;
    /**
     * 营业结束时间
     */
    private String closeTime;
    /**
     * 门店电话
     */
    private String storePhone;
    /**
     * 城市编码. Lower-case c, unlike AddressEntity/CityBean.adCode.
     */
    private String adcode;
    /**
     * 城市名称
     */
    private String city;
    /**
     * 所属区
     */
    private String district;

    /**
     * Leaves the numeric fields at 0, so an unset deliverDistance reads as the unlimited case and
     * unset coordinates as the point 0,0.
     */
    public StoreBean() {
    }

    /**
     * A store has no children in the store list tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Callers receive null here, not an empty list.
        return null;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returned as the raw int code, with no mapping to names.
     */
    public int getAddressType() {
        return addressType;
    }

    public String getCity() {
        return city;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Kilometres as a double; for example 3.5 becomes 3500 when compared with a distance in
     * metres, and 0 has to be checked before that comparison because it means no limit.
     */
    public double getDeliverDistance() {
        return deliverDistance;
    }

    /**
     * A string that may be null when no position was used, as well as empty.
     */
    public String getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public String getFranchiseeId() {
        return franchiseeId;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public String getId() {
        return id;
    }

    /**
     * Latitude and longitude are doubles that stay 0 when absent, which is a valid point, so a
     * missing position cannot be told apart from 0,0 here.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setDeliverDistance(double deliverDistance) {
        this.deliverDistance = deliverDistance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFranchiseeId(String franchiseeId) {
        this.franchiseeId = franchiseeId;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the read order lives in one place.
            return new StoreBean(in);
        }

        @Override
        public StoreBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new StoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and doubles are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in StoreBean(Parcel).
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(franchiseeId);
        dest.writeString(franchiseeName);
        // Type matters as much as order: addressType goes through writeInt and deliverDistance,
        // lat and lng through writeDouble, so the reader must call readInt and readDouble at the
        // same positions or every later field shifts.
        dest.writeInt(addressType);
        dest.writeDouble(deliverDistance);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(distance);
        dest.writeString(openTime);
        dest.writeString(closeTime);
        dest.writeString(storePhone);
        dest.writeString(adcode);
        dest.writeString(city);
        dest.writeString(district);
    }

    /**
     * Reads the sixteen fields back in writeToParcel's order; adding a field means adding it at
     * the same position in both methods.
     */
    protected StoreBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        franchiseeId = in.readString();
        franchiseeName = in.readString();
        addressType = in.readInt();
        deliverDistance = in.readDouble();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        distance = in.readString();
        openTime = in.readString();
        closeTime = in.readString();
        storePhone = in.readString();
        adcode = in.readString();
        city = in.readString();
        district = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}

/*
 * Describes one store as a leaf node in the com.chad adapter library's node tree, and as a
 * Parcelable for passing between Android components. Its eight fields are filled through setters
 * or from a Parcel: ids, names, distance, daily price, address type and delivery range.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order: four strings, two
 * doubles, an int and a double. Both sides must keep that order identical.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Desc   : 门店列表Entity
 */
public class StoreListBean extends BaseNode implements Parcelable {


    /**
     * 门店站点ID
     */
    private String storeId;

    /**
     * 加盟商id
     */
    private String franchiseeId;

    /**
     * 门店站点名
     */
    private String storeName;

    /**
     * 加盟商站点名
     */
    private String franchiseeName;
    /**
     * 车站距离(km)
     */
    private double distance;

    /**
     * 每日价
     */
    private double dailyPrice;

    /**
     * 地址类型
     */
    private int addressType;

    /**
     * 送车范围
     */
    private double deliverDistance;

    public int getAddressType() {
        return addressType;
    }

    public double getDailyPrice() {
        return dailyPrice;
    }

    public double getDeliverDistance() {
        return deliverDistance;
    }

    public double getDistance() {
        return distance;
    }

    public String getFranchiseeId() {
        return franchiseeId;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setDeliverDistance(double deliverDistance) {
        this.deliverDistance = deliverDistance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFranchiseeId(String franchiseeId) {
        this.franchiseeId = franchiseeId;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }




    /**
     * Empty constructor for creating the object before filling it with setters. Declaring the
     * Parcel constructor removes the implicit default constructor, so this one has to be written
     * out.
     */
    public StoreListBean() {
    }


    /**
     * A Parcel has no field names, so reordering a write here, or changing writeDouble to
     * writeInt, without the same change in the Parcel constructor shifts every later read onto the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.storeId);
        dest.writeString(this.franchiseeId);
        dest.writeString(this.storeName);
        dest.writeString(this.franchiseeName);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.dailyPrice);
        dest.writeInt(this.addressType);
        dest.writeDouble(this.deliverDistance);
    }

    /**
     * Reads in the same order as writeToParcel; null strings written there come back as null.
     */
    protected StoreListBean(Parcel in) {
        this.storeId = in.readString();
        this.franchiseeId = in.readString();
        this.storeName = in.readString();
        this.franchiseeName = in.readString();
        this.distance = in.readDouble();
        this.dailyPrice = in.readDouble();
        this.addressType = in.readInt();
        this.deliverDistance = in.readDouble();
    }

    /**
     * Returns 0 because no file descriptors are written, only strings and primitives.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle code calls this to rebuild a StoreListBean or to allocate a typed array of
     * them.
     */
    public static final Creator<StoreListBean> CREATOR = new Creator<StoreListBean>() {
        @Override
        public StoreListBean createFromParcel(Parcel in) {
            return new StoreListBean(in);
        }

        @Override
        public StoreListBean[] newArray(int size) {
            return new StoreListBean[size];
        }
    };

    /**
     * Returns null, which marks a store as a leaf with no children; StoreListBeanData supplies
     * stores as the children of a district group.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}

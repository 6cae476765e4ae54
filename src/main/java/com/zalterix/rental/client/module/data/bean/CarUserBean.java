/*
 * A contact used as a car user, with an id, a name, an ID card number and a mobile number, all
 * kept as strings. It is Parcelable, so it can be passed between components. writeToParcel and the
 * Parcel constructor handle the four fields in the same order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用车人（常用联系人），CarUserBeanData.memberContactsList 的一项
 */
public class CarUserBean implements Parcelable {

    /**
     * 联系人ID
     */
    private String id;
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 手机号
     */
    private String mobile;

    /**
     * All four fields start as null.
     */
    public CarUserBean() {
    }

    public String getId() {
        return id;
    }

    /**
     * Returned exactly as stored; this class checks no format.
     */
    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<CarUserBean> CREATOR = new Creator<CarUserBean>() {
        @Override
        public CarUserBean createFromParcel(Parcel in) {
            // Builds the object through the protected constructor, which must read the fields in
            // written order.
            return new CarUserBean(in);
        }

        @Override
        public CarUserBean[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new CarUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, idCard, mobile; CarUserBean(Parcel) reads in the same order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(idCard);
        dest.writeString(mobile);
    }

    /**
     * Reads by position: id, name, idCard, mobile. Swapping two reads would silently put, for
     * example, the mobile number into idCard. A null written string comes back as null.
     */
    protected CarUserBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        idCard = in.readString();
        mobile = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}

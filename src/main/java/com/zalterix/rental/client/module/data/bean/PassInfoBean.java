/*
 * Holds a passenger's name, ID-card number and mobile number in mutable fields. It implements
 * Parcelable so instances can be passed between Android components.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：乘车人信息
 */
public class PassInfoBean implements Parcelable {
    private String passName;   //乘车人
    private String idCard;     //乘车人身份证
    private String mobile;     //乘车人手机

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order passName, idCard, mobile, and the Parcel constructor
        // must read them back in that same order. A new field must go in the same position on both
        // sides, or values end up in the wrong fields.
        dest.writeString(this.passName);
        dest.writeString(this.idCard);
        dest.writeString(this.mobile);
    }

    public PassInfoBean() {
    }

    protected PassInfoBean(Parcel in) {
        this.passName = in.readString();
        this.idCard = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<PassInfoBean> CREATOR = new Parcelable.Creator<PassInfoBean>() {
        @Override
        public PassInfoBean createFromParcel(Parcel source) {
            return new PassInfoBean(source);
        }

        @Override
        public PassInfoBean[] newArray(int size) {
            return new PassInfoBean[size];
        }
    };
}

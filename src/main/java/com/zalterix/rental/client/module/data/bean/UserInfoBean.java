/*
 * Holds the renter details attached to an order, namely name, ID number and mobile, and makes them
 * Parcelable by writing and reading the three strings in one fixed order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的用车人信息（OrderBean.userInfo）
 */
public class UserInfoBean implements Parcelable {

    /**
     * 姓名
     */
    private String username;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 手机号
     */
    private String mobile;

    public UserInfoBean() {
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes username, idCard, mobile in this order; UserInfoBean(Parcel) reads the same
        // order, and because all three are strings a mismatch would swap values without raising an
        // error.
        dest.writeString(username);
        dest.writeString(idCard);
        dest.writeString(mobile);
    }

    protected UserInfoBean(Parcel in) {
        username = in.readString();
        idCard = in.readString();
        mobile = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}

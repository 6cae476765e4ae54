/*
 * Carries a registration coupon bundle: a total amount kept as a string and a list of CouponBean
 * items. It is Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because Parcel data is read back by
 * position.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 注册优惠券
 */
public class RegisterCouponBean implements Parcelable {



    private String allmount;

    private List<CouponBean> couponBOList;



    public RegisterCouponBean() {
    }

    public String getAllmount() {
        return allmount;
    }

    public List<CouponBean> getCouponBOList() {
        return couponBOList;
    }

    public void setAllmount(String allmount) {
        this.allmount = allmount;
    }

    public void setCouponBOList(List<CouponBean> couponBOList) {
        this.couponBOList = couponBOList;
    }




    /**
     * Writes allmount first and then the list, and the Parcel constructor reads them back in this
     * exact order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.allmount);
        dest.writeTypedList(this.couponBOList);
    }

    protected RegisterCouponBean(Parcel in) {
        this.allmount = in.readString();
        // Rebuilds the list through CouponBean.CREATOR; a null list written by writeTypedList
        // comes back as null.
        this.couponBOList = in.createTypedArrayList(CouponBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterCouponBean> CREATOR = new Creator<RegisterCouponBean>() {
        @Override
        public RegisterCouponBean createFromParcel(Parcel in) {
            return new RegisterCouponBean(in);
        }

        @Override
        public RegisterCouponBean[] newArray(int size) {
            return new RegisterCouponBean[size];
        }
    };
}

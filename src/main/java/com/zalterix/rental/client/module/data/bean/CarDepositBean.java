/*
 * Holds five values (a title, a description, a double amount, and int status and type codes) with
 * plain getters and setters, and lets Android copy the object between components as a Parcel.
 * writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an object through the
 * protected Parcel constructor, which reads them back in that same order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarDepositBean implements Parcelable {

    /** 项目 */
    private String title;
    /** 描述 */
    private String describe;
    /** 退还金额 */
    private double amount;
    /** 状态 */
    private int status;
    /** 退还类型 */
    private int payType;

    public double getAmount() {
        return amount;
    }

    public String getDescribe() {
        return describe;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeDouble(this.amount);
        dest.writeInt(this.status);
        dest.writeInt(this.payType);
    }

    public CarDepositBean() {
    }

    protected CarDepositBean(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.payType = in.readInt();
    }

    /**
     * Android looks this up by the name CREATOR when unparcelling, so it must stay public, static
     * and final under that name.
     */
    public static final Creator<CarDepositBean> CREATOR = new Creator<CarDepositBean>() {
        @Override
        public CarDepositBean createFromParcel(Parcel source) {
            return new CarDepositBean(source);
        }

        @Override
        public CarDepositBean[] newArray(int size) {
            return new CarDepositBean[size];
        }
    };
}

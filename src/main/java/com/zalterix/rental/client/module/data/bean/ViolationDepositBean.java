/*
 * Carries the same five values as CarDepositBean (title, description, a double amount, and int
 * status and type codes) in a separate Parcelable type, so each can be sent between Android
 * components on its own. Its Parcel layout is the same: two strings, a double, then two ints.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ViolationDepositBean implements Parcelable {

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

    public ViolationDepositBean() {
    }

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
        // Zero flags that no field holds a file descriptor.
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

    /**
     * Called from CREATOR. It reads values by position, so its order must track writeToParcel
     * exactly, or amount and the codes pick up each other's bytes.
     */
    protected ViolationDepositBean(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.payType = in.readInt();
    }

    public static final Creator<ViolationDepositBean> CREATOR = new Creator<ViolationDepositBean>() {
        @Override
        public ViolationDepositBean createFromParcel(Parcel source) {
            return new ViolationDepositBean(source);
        }

        @Override
        public ViolationDepositBean[] newArray(int size) {
            return new ViolationDepositBean[size];
        }
    };
}

/*
 * Holds a deposit payment result, with title, description, amount, three int status codes and a
 * status text, and makes it Parcelable. writeToParcel and the protected Parcel constructor handle
 * the seven fields in one fixed order, and CREATOR ties them together for the Android framework,
 * so the two methods must always be edited together.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 押金缴纳结果
 */
public class DepositBean implements Parcelable {
    private String title;
    private String describe;
    /**
     * A primitive double, so it can never be null; when unset it reads as 0.0 and is parceled as
     * 0.0.
     */
    private double amount;
    /**
     * status, payType and depositStatus are separate raw int codes with no constants defined here;
     * each one defaults to 0.
     */
    private int status;
    private int payType;
    private String statusStr;
    private int depositStatus;
    public DepositBean() {
    }
    
    public double getAmount() {
        return amount;
    }
    
    public int getDepositStatus() {
        return depositStatus;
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
    
    public String getStatusStr() {
        return statusStr;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setAmount(double amount) {
        this.amount = amount;
    }
    
    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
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
    
    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public static final Creator<DepositBean> CREATOR = new Creator<DepositBean>() {
        @Override
        public DepositBean createFromParcel(Parcel source) {
            return new DepositBean(source);
        }
        
        @Override
        public DepositBean[] newArray(int size) {
            return new DepositBean[size];
        }
    };
    
    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The types are mixed, so order matters: String, String, double, int, int, String, int.
        // Reading them in any other order would misread the stream, for example calling readInt
        // where a double was written.
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeDouble(this.amount);
        dest.writeInt(this.status);
        dest.writeInt(this.payType);
        dest.writeString(this.statusStr);
        dest.writeInt(this.depositStatus);
    }
    
    /**
     * Mirrors writeToParcel step by step; depositStatus is read last because it was written last.
     */
    protected DepositBean(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.payType = in.readInt();
        this.statusStr = in.readString();
        this.depositStatus = in.readInt();
    }
}

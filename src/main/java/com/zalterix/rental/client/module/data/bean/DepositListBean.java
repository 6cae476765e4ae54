/*
 * Holds one deposit list row and makes it Parcelable. amount and status are boxed so that either
 * can be absent, and writeToParcel and the protected constructor put a presence byte before each
 * of them so that nulls come through the Parcel.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositListBean implements Parcelable {
    private String title;
    private String describe;
    /**
     * Boxed Double and Integer start as null rather than 0, which lets callers tell a missing
     * value from zero.
     */
    private Double amount;
    private Object payType;
    private Integer status;
    
    protected DepositListBean(Parcel in) {
        title = in.readString();
        describe = in.readString();
        // A byte of 0 means the writer had null and no value follows; any other byte means a
        // double follows. For an amount of 12.5 the stream holds byte 1 and then 12.5, and for
        // null it holds only byte 0.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        // The same presence-byte scheme applies to status, read after amount's entry because it
        // was written after it.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
    }
    
    public static final Creator<DepositListBean> CREATOR = new Creator<DepositListBean>() {
        @Override
        public DepositListBean createFromParcel(Parcel in) {
            return new DepositListBean(in);
        }
        
        @Override
        public DepositListBean[] newArray(int size) {
            return new DepositListBean[size];
        }
    };
    
    public Double getAmount() {
        return amount;
    }
    
    public String getDescribe() {
        return describe;
    }
    
    public Object getPayType() {
        return payType;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setAmount(Double amount) {
        this.amount = amount;
    }
    
    public void setDescribe(String describe) {
        this.describe = describe;
    }
    
    public void setPayType(Object payType) {
        this.payType = payType;
    }
    
    public void setStatus(Integer status) {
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
        dest.writeString(title);
        dest.writeString(describe);
        // The flag byte goes first so the reader knows whether to consume a double; passing a null
        // Double to writeDouble would throw NullPointerException on unboxing.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
    }
}

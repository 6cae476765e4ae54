/*
 * Holds one fare detail line, with title, description, amount text and an isRed flag, and makes it
 * Parcelable through writeToParcel, the protected Parcel constructor and CREATOR, which must keep
 * the same field order.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FareDetailListBean implements Parcelable {
    private String title;
    private String describe;
    /**
     * A String, so the amount is parceled and returned as given, with no numeric parsing.
     */
    private String amount;
    /**
     * The field is isRed, but its accessors are isRed() and setRed(), so a property name taken
     * from the accessors is red.
     */
    private boolean isRed;
    
    public FareDetailListBean() {
    }
    
    public String getAmount() {
        return amount;
    }
    
    public String getDescribe() {
        return describe;
    }
    
    public String getTitle() {
        return title;
    }
    
    public boolean isRed() {
        return isRed;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public void setDescribe(String describe) {
        this.describe = describe;
    }
    
    public void setRed(boolean red) {
        isRed = red;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public static final Creator<FareDetailListBean> CREATOR = new Creator<FareDetailListBean>() {
        @Override
        public FareDetailListBean createFromParcel(Parcel source) {
            return new FareDetailListBean(source);
        }
        
        @Override
        public FareDetailListBean[] newArray(int size) {
            return new FareDetailListBean[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.amount);
        // The boolean travels as a single byte, 1 for true and 0 for false, written after the
        // three Strings.
        dest.writeByte(this.isRed ? (byte) 1 : (byte) 0);
    }
    
    protected FareDetailListBean(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.amount = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.isRed = in.readByte() != 0;
    }
}

/*
 * Car model summary with picture URL, name, transKey, seat count and engine capacity. It
 * implements Parcelable so it can be passed between Android components. Apart from the Parcel
 * code, it is plain getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆型号
 */
public class CarModelBean implements Parcelable {

    private String picUrl;
    private String brandModelName;
    private String transKey;
    private int seats;
    private String engineCapacity;

    public String getBrandModelName() {
        return brandModelName;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSeats() {
        return seats;
    }

    public String getTransKey() {
        return transKey;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }

    /**
     * Empty constructor for normal creation. Fields stay null or 0 until set.
     */
    public CarModelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as picUrl, brandModelName, transKey, seats and then engineCapacity. The
     * Parcel constructor reads them back in the same order, and any mismatch would put values into
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.brandModelName);
        dest.writeString(this.transKey);
        dest.writeInt(this.seats);
        dest.writeString(this.engineCapacity);
    }

    protected CarModelBean(Parcel in) {
        this.picUrl = in.readString();
        this.brandModelName = in.readString();
        this.transKey = in.readString();
        this.seats = in.readInt();
        this.engineCapacity = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild CarModelBean objects and arrays from
     * a Parcel.
     */
    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel source) {
            return new CarModelBean(source);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            return new CarModelBean[size];
        }
    };
}

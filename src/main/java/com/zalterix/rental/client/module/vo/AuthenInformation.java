/*
 * Holds a user name, ID card number and driver licence number as a Parcelable, so the three
 * strings can be passed between Android components.
 */
package com.zalterix.rental.client.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenInformation implements Parcelable {
    private String userName;
    private String idCardNumber;
    private String driverLicenseNumber;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }


    public AuthenInformation() {

    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(idCardNumber);
        dest.writeString(driverLicenseNumber);
    }

    protected AuthenInformation(Parcel in) {
        userName = in.readString();
        idCardNumber = in.readString();
        driverLicenseNumber = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<AuthenInformation> CREATOR = new Creator<AuthenInformation>() {
        @Override
        public AuthenInformation createFromParcel(Parcel in) {
            return new AuthenInformation(in);
        }

        @Override
        public AuthenInformation[] newArray(int size) {
            return new AuthenInformation[size];
        }
    };
}

/*
 * Carries one coupon's fields and makes them Parcelable, so a coupon can be passed between Android
 * components inside a Parcel or Bundle. writeToParcel writes the seventeen fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order; CREATOR links
 * the two for the framework. Any field that is added, removed or reordered has to be changed in
 * both places at once, or every later read picks up the wrong value.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {
    private String id;
    private String actualValue;
    /**
     * The only primitive field; it is parceled with writeInt and readInt and reads as 0 when never
     * set, while every String field stays null until set.
     */
    private int cpnType;
    private String actCpnName;
    /**
     * passCounponStatusStr and passCounponStatus are separate Strings, parceled in that order, Str
     * first.
     */
    private String passCounponStatusStr;
    private String passCounponStatus;
    private String effectiveDate;
    private String expirationDate;
    private String cpnTitle;
    private String vehicleTypeName;
    private String storeName;
    private String credit;
    private String discount;
    private String remark;
    private String franchiseeName;
    private String astrict;
    private String creditOrDiscount;
    
    /**
     * Getters hand back the stored field directly, so any String never set comes back as null.
     */
    public String getActCpnName() {
        return actCpnName;
    }
    
    public String getActualValue() {
        return actualValue;
    }
    
    public String getAstrict() {
        return astrict;
    }
    
    public String getCpnTitle() {
        return cpnTitle;
    }
    
    public int getCpnType() {
        return cpnType;
    }
    
    public String getCredit() {
        return credit;
    }
    
    public String getCreditOrDiscount() {
        return creditOrDiscount;
    }
    
    public String getDiscount() {
        return discount;
    }
    
    public String getEffectiveDate() {
        return effectiveDate;
    }
    
    public String getExpirationDate() {
        return expirationDate;
    }
    
    public String getFranchiseeName() {
        return franchiseeName;
    }
    
    public String getId() {
        return id;
    }
    
    public String getPassCounponStatus() {
        return passCounponStatus;
    }
    
    public String getPassCounponStatusStr() {
        return passCounponStatusStr;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public String getStoreName() {
        return storeName;
    }
    
    public String getVehicleTypeName() {
        return vehicleTypeName;
    }
    
    public void setActCpnName(String actCpnName) {
        this.actCpnName = actCpnName;
    }
    
    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }
    
    public void setAstrict(String astrict) {
        this.astrict = astrict;
    }
    
    public void setCpnTitle(String cpnTitle) {
        this.cpnTitle = cpnTitle;
    }
    
    public void setCpnType(int cpnType) {
        this.cpnType = cpnType;
    }
    
    public void setCredit(String credit) {
        this.credit = credit;
    }
    
    public void setCreditOrDiscount(String creditOrDiscount) {
        this.creditOrDiscount = creditOrDiscount;
    }
    
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    
    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
    
    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setPassCounponStatus(String passCounponStatus) {
        this.passCounponStatus = passCounponStatus;
    }
    
    public void setPassCounponStatusStr(String passCounponStatusStr) {
        this.passCounponStatusStr = passCounponStatusStr;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    
    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
    
    /**
     * The Android framework looks up this field by name to rebuild CouponBean objects, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }
        
        @Override
        public CouponBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CouponBean[size];
        }
    };
    
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, actualValue, then the int cpnType, then fourteen
        // Strings. If the constructor read cpnType before actualValue, it would call readInt where
        // a String was written, and every later field would be shifted.
        dest.writeString(this.id);
        dest.writeString(this.actualValue);
        dest.writeInt(this.cpnType);
        dest.writeString(this.actCpnName);
        dest.writeString(this.passCounponStatusStr);
        dest.writeString(this.passCounponStatus);
        dest.writeString(this.effectiveDate);
        dest.writeString(this.expirationDate);
        dest.writeString(this.cpnTitle);
        dest.writeString(this.vehicleTypeName);
        dest.writeString(this.storeName);
        dest.writeString(this.credit);
        dest.writeString(this.discount);
        dest.writeString(this.remark);
        dest.writeString(this.franchiseeName);
        dest.writeString(this.astrict);
        dest.writeString(this.creditOrDiscount);
    }
    
    /**
     * No-argument constructor for code that builds a coupon and fills it through the setters.
     */
    public CouponBean() {
    }
    
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readString returns null
     * wherever a null String was written, so null fields survive the round trip.
     */
    protected CouponBean(Parcel in) {
        this.id = in.readString();
        this.actualValue = in.readString();
        this.cpnType = in.readInt();
        this.actCpnName = in.readString();
        this.passCounponStatusStr = in.readString();
        this.passCounponStatus = in.readString();
        this.effectiveDate = in.readString();
        this.expirationDate = in.readString();
        this.cpnTitle = in.readString();
        this.vehicleTypeName = in.readString();
        this.storeName = in.readString();
        this.credit = in.readString();
        this.discount = in.readString();
        this.remark = in.readString();
        this.franchiseeName = in.readString();
        this.astrict = in.readString();
        this.creditOrDiscount = in.readString();
    }
}

/*
 * Holds system configuration values, all eleven as strings: contact details, countdown and timeout
 * settings, an order limit, a screening scope and a commission rate. It is Parcelable so the whole
 * set can travel between Android components, and toString prints every field. writeToParcel and
 * the Parcel constructor must list the same eleven strings in the same order, because a Parcel is
 * read back by position with no field names.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc   : 系统配置Entity
 */
public class SystemBean implements Parcelable {

    /**
     *  配置信息
     */
    private String brief;

    /**
     *  联系QQ
     */
    private String qq;

    /**
     *  版权描述
     */
    private String copyright;

    /**
     *  退回押金时间
     */
    private String depositReturnTime;

    /**
     *  取车倒计时
     */
    private String countdownTime;

    /**
     *  客服微信
     */
    private String wechat;

    /**
     *  下单限制张数
     */
    private String orderLimit;

    /**
     *  客服电话
     */
    private String serverPhone;

    /**
     *  订单超时取消时间
     */
    private String countTime;

    /**
     *  筛选范围
     */
    private String screeningScope;

    /**
     *  推荐分成比例
     */
    private String returnCommissionRate;


    public String getBrief() {
        return brief;
    }

    public String getCopyright() {
        return copyright;
    }

    /**
     * This is distinct from getCountdownTime. Per the field comments, countTime is the order
     * timeout cancel time, while countdownTime is the pick-up countdown.
     */
    public String getCountTime() {
        return countTime;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public String getDepositReturnTime() {
        return depositReturnTime;
    }

    /**
     * Returned as raw text, so any caller that needs a number must handle null or non-numeric
     * values itself.
     */
    public String getOrderLimit() {
        return orderLimit;
    }

    public String getQq() {
        return qq;
    }

    public String getReturnCommissionRate() {
        return returnCommissionRate;
    }

    public String getScreeningScope() {
        return screeningScope;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDepositReturnTime(String depositReturnTime) {
        this.depositReturnTime = depositReturnTime;
    }

    public void setOrderLimit(String orderLimit) {
        this.orderLimit = orderLimit;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReturnCommissionRate(String returnCommissionRate) {
        this.returnCommissionRate = returnCommissionRate;
    }

    public void setScreeningScope(String screeningScope) {
        this.screeningScope = screeningScope;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * No-arg constructor for an empty instance filled by setters; every field starts as null.
     */
    public SystemBean() {
    }


    /**
     * A null field prints inside the quotes as the text null, for example qq='null', while an
     * empty string prints as qq=''.
     */
    @Override
    public String toString() {
        return "SystemBean{" +
                "brief='" + brief + '\'' +
                ", qq='" + qq + '\'' +
                ", copyright='" + copyright + '\'' +
                ", depositReturnTime='" + depositReturnTime + '\'' +
                ", countdownTime='" + countdownTime + '\'' +
                ", wechat='" + wechat + '\'' +
                ", orderLimit='" + orderLimit + '\'' +
                ", serverPhone='" + serverPhone + '\'' +
                ", countTime='" + countTime + '\'' +
                ", screeningScope='" + screeningScope + '\'' +
                ", returnCommissionRate='" + returnCommissionRate + '\'' +
                '}';
    }


    /**
     * Eleven writeString calls, one per field. The Parcel constructor reads them in this exact
     * order, so adding a field in one place but not the other hands each later value to the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.brief);
        dest.writeString(this.qq);
        dest.writeString(this.copyright);
        dest.writeString(this.depositReturnTime);
        dest.writeString(this.countdownTime);
        dest.writeString(this.wechat);
        dest.writeString(this.orderLimit);
        dest.writeString(this.serverPhone);
        dest.writeString(this.countTime);
        dest.writeString(this.screeningScope);
        dest.writeString(this.returnCommissionRate);
    }

    /**
     * Mirrors writeToParcel line for line; a null written there is read back as null.
     */
    protected SystemBean(Parcel in) {
        this.brief = in.readString();
        this.qq = in.readString();
        this.copyright = in.readString();
        this.depositReturnTime = in.readString();
        this.countdownTime = in.readString();
        this.wechat = in.readString();
        this.orderLimit = in.readString();
        this.serverPhone = in.readString();
        this.countTime = in.readString();
        this.screeningScope = in.readString();
        this.returnCommissionRate = in.readString();
    }

    /**
     * Returns 0 because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle code uses this to rebuild a SystemBean or allocate an array of them.
     */
    public static final Creator<SystemBean> CREATOR = new Creator<SystemBean>() {
        @Override
        public SystemBean createFromParcel(Parcel in) {
            return new SystemBean(in);
        }

        @Override
        public SystemBean[] newArray(int size) {
            return new SystemBean[size];
        }
    };
}

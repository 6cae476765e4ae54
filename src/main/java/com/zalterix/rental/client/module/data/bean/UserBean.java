/*
 * Carries the logged-in user's data: the login token and user id, contact and profile fields, int
 * status codes for real-name, driver-licence and WeChat binding, and the WeChat openId and
 * accessToken returned while no mobile is bound. It is Parcelable, so writeToParcel and the
 * protected Parcel constructor must move the fourteen fields in the same order with matching
 * types.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户信息（登录、微信登录、绑定手机、用户详情接口返回）
 */
public class UserBean implements Parcelable {

    /**
     * 登录凭证. Saved on login and sent as the user_token header.
     */
    private String token;
    /**
     * 用户ID（推送别名）
     */
    private String userId;
    /**
     * 手机号. A WeChat login without a bound mobile leaves it null.
     */
    private String mobile;
    /**
     * 头像地址
     */
    private String avatar;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 真实姓名（实名认证后）
     */
    private String realName;
    /**
     * 性别（int code, compared with ==）
     */
    private int sex;
    /**
     * 实名认证状态（int code）
     */
    private int certStatus;
    /**
     * 驾驶证认证状态（int code）
     */
    private int driverCertStatus;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 驾驶证档案编号
     */
    private String driverFileNumber;
    /**
     * 微信绑定状态（int code, used in a switch）
     */
    private int wechatBindStatus;
    /**
     * 微信 openId（微信登录未绑定手机时返回，绑定手机时回传）
     */
    private String openId;
    /**
     * 微信 accessToken（同上）
     */
    private String accessToken;

    /**
     * Leaves every int status at 0 and every string at null, so a caller switching on
     * wechatBindStatus or comparing certStatus sees 0 for a field that was never set.
     */
    public UserBean() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public int getDriverCertStatus() {
        return driverCertStatus;
    }

    public String getDriverFileNumber() {
        return driverFileNumber;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the raw int code; no mapping to text happens here.
     */
    public int getSex() {
        return sex;
    }

    /**
     * Returns the stored token unchanged; null means none was set on this instance.
     */
    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getWechatBindStatus() {
        return wechatBindStatus;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public void setDriverCertStatus(int driverCertStatus) {
        this.driverCertStatus = driverCertStatus;
    }

    public void setDriverFileNumber(String driverFileNumber) {
        this.driverFileNumber = driverFileNumber;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWechatBindStatus(int wechatBindStatus) {
        this.wechatBindStatus = wechatBindStatus;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so the read order is kept in one place.
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, as only strings and ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in UserBean(Parcel).
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(mobile);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(realName);
        // The four int fields go through writeInt at these positions; UserBean(Parcel) reads them
        // with readInt at the same places, and reading one with a different type would shift every
        // later field.
        dest.writeInt(sex);
        dest.writeInt(certStatus);
        dest.writeInt(driverCertStatus);
        dest.writeString(idCard);
        dest.writeString(driverFileNumber);
        dest.writeInt(wechatBindStatus);
        dest.writeString(openId);
        dest.writeString(accessToken);
    }

    /**
     * Reads the fourteen fields back in writeToParcel's order; a new field has to go in at the
     * same position in both methods, or neighbouring strings such as openId and accessToken would
     * silently swap.
     */
    protected UserBean(Parcel in) {
        token = in.readString();
        userId = in.readString();
        mobile = in.readString();
        avatar = in.readString();
        nickName = in.readString();
        realName = in.readString();
        sex = in.readInt();
        certStatus = in.readInt();
        driverCertStatus = in.readInt();
        idCard = in.readString();
        driverFileNumber = in.readString();
        wechatBindStatus = in.readInt();
        openId = in.readString();
        accessToken = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}

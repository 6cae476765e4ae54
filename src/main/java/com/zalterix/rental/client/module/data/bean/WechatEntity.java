/*
 * Holds the WeChat Pay request parameters for one payment: app id, merchant id, prepay id, nonce,
 * timestamp, package value and signature, all as strings passed on unchanged through plain
 * accessors.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 微信支付参数（发起 PayReq 所需）
 */
public class WechatEntity {

    /**
     * 应用ID
     */
    private String appid;
    /**
     * 商户号
     */
    private String partnerid;
    /**
     * 预支付交易会话ID
     */
    private String prepayid;
    /**
     * 随机字符串
     */
    private String noncestr;
    /**
     * 时间戳（秒）
     */
    private String timestamp;
    /**
     * 扩展字段，固定值 Sign=WXPay. The pay code sets the constant itself and does not read it.
     */
    private String packageValue;
    /**
     * 签名
     */
    private String sign;

    /**
     * All seven fields start null until their setters run.
     */
    public WechatEntity() {
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    /**
     * The signature is returned as received; this class neither computes nor checks it.
     */
    public String getSign() {
        return sign;
    }

    /**
     * Kept as a string of seconds and returned as received, with no parsing to a number.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Carries one coupon of the coupon-center list: its identity, name and title, a type code that
 * picks whether the credit text or the discount text applies, its validity dates, the merchant and
 * vehicle type it covers, and whether the user has claimed it. All fields are plain values with no
 * logic between them.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 领券中心的一张券（CouponCenterListBean.couponVOS）
 */
public class CouponCenterBean {

    /**
     * 券ID. Sent back when the coupon is claimed.
     */
    private String id;
    /**
     * 券名称
     */
    private String actCpnName;
    /**
     * 券标题（使用规则弹窗）
     */
    private String cpnTitle;
    /**
     * 券类型. 1 cash credit ("元"), any other value a discount ("折").
     */
    private int cpnType;
    /**
     * 抵扣金额（cpnType 1 时显示）
     */
    private String credit;
    /**
     * 折扣（cpnType 非 1 时显示）
     */
    private String discount;
    /**
     * 生效日期
     */
    private String effectiveDate;
    /**
     * 失效日期
     */
    private String expirationDate;
    /**
     * 适用商家
     */
    private String franchiseeName;
    /**
     * 领取状态. "0" not claimed yet (claim button), "1" claimed. Compared with equals, so a null
     * value makes the adapter throw.
     */
    private String receiveStatus;
    /**
     * 备注
     */
    private String remark;
    /**
     * 适用车型
     */
    private String vehicleTypeName;

    /**
     * Every string starts null and cpnType starts at 0 until a setter runs; 0 is not 1, so an
     * unfilled type reads as a discount.
     */
    public CouponCenterBean() {
    }

    public String getActCpnName() {
        return actCpnName;
    }

    public String getCpnTitle() {
        return cpnTitle;
    }

    /**
     * Returns the raw code with no mapping; only the value 1 selects the credit amount, so for
     * example 0 or 2 both fall into the discount branch.
     */
    public int getCpnType() {
        return cpnType;
    }

    /**
     * Returned as the text received, with no number parsing; it applies only when getCpnType() is
     * 1.
     */
    public String getCredit() {
        return credit;
    }

    /**
     * Counterpart of getCredit for every type code other than 1, again returned as unparsed text.
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * Both validity dates are kept as received text; nothing here parses or compares them, so an
     * expired coupon is not detected by this class.
     */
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

    /**
     * Returns the stored string as is, with no default, so a status that was never set stays null.
     */
    public String getReceiveStatus() {
        return receiveStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setActCpnName(String actCpnName) {
        this.actCpnName = actCpnName;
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

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}

/*
 * Plain data holder with two int codes, actType and status, and the string allMount. It does no
 * checks, so what each code means is decided by the code that reads it.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 活动优惠券
 */
public class ActivityCouponBean {
    private int actType;
    private String allMount;
    private int status;

    public int getActType() {
        return actType;
    }

    public String getAllMount() {
        return allMount;
    }

    public int getStatus() {
        return status;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setAllMount(String allMount) {
        this.allMount = allMount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

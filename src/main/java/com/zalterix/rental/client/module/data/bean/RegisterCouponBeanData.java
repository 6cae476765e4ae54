/*
 * Wraps a single RegisterCouponBean under regCpn, with nothing beyond a getter and setter.
 */
package com.zalterix.rental.client.module.data.bean;

public class RegisterCouponBeanData {


    /**
     * 注册优惠券对象
     */
    private RegisterCouponBean regCpn;


    public RegisterCouponBean getRegCpn() {
        return regCpn;
    }

    public void setRegCpn(RegisterCouponBean regCpn) {
        this.regCpn = regCpn;
    }
}

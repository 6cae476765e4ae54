/*
 * Carries an order's money totals and its list of fee line items, and is parcelled inside
 * OrderBean. writeToParcel emits the five amounts as doubles followed by the typed item list. The
 * Parcel constructor reads them back in the same order, and CREATOR lets the order's
 * readParcelable rebuild the bean.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailFareBean implements Parcelable {

    /**
     * 已支付
     */
    private double alreadyPayFee;

    /**
     * 待支付
     */
    private double waitPayFee;
    /**
     * 订单费用总计
     */
    private double totalFee;
    /**
     * 已退款
     */
    private double alreadyRefundFee;
    /**
     * 优惠金额
     */
    private double couponFee;
    /**
     * 费用明细列表
     */
    private List<FareDetailListBean> fareDetailList;

    public double getAlreadyPayFee() {
        return alreadyPayFee;
    }

    public double getAlreadyRefundFee() {
        return alreadyRefundFee;
    }

    public double getCouponFee() {
        return couponFee;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<FareDetailListBean> getFareDetailList() {
        return fareDetailList;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getWaitPayFee() {
        return waitPayFee;
    }

    public void setAlreadyPayFee(double alreadyPayFee) {
        this.alreadyPayFee = alreadyPayFee;
    }

    public void setAlreadyRefundFee(double alreadyRefundFee) {
        this.alreadyRefundFee = alreadyRefundFee;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setFareDetailList(List<FareDetailListBean> fareDetailList) {
        this.fareDetailList = fareDetailList;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setWaitPayFee(double waitPayFee) {
        this.waitPayFee = waitPayFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed because the Parcel constructor would otherwise be the only constructor.
     */
    public OrderDetailFareBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five amounts share one type, so swapping two lines on only one side raises no error
        // and silently exchanges their values; for example, waitPayFee would be read into
        // alreadyPayFee.
        dest.writeDouble(this.alreadyPayFee);
        dest.writeDouble(this.waitPayFee);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.alreadyRefundFee);
        dest.writeDouble(this.couponFee);
        dest.writeTypedList(this.fareDetailList);
    }

    protected OrderDetailFareBean(Parcel in) {
        this.alreadyPayFee = in.readDouble();
        this.waitPayFee = in.readDouble();
        this.totalFee = in.readDouble();
        this.alreadyRefundFee = in.readDouble();
        this.couponFee = in.readDouble();
        // Needs FareDetailListBean.CREATOR because writeTypedList stores no class names. A list
        // written as null comes back as null.
        this.fareDetailList = in.createTypedArrayList(FareDetailListBean.CREATOR);
    }

    public static final Creator<OrderDetailFareBean> CREATOR = new Creator<OrderDetailFareBean>() {
        @Override
        public OrderDetailFareBean createFromParcel(Parcel source) {
            return new OrderDetailFareBean(source);
        }

        @Override
        public OrderDetailFareBean[] newArray(int size) {
            return new OrderDetailFareBean[size];
        }
    };
}

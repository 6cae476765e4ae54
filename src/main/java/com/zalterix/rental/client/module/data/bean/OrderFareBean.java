/*
 * Holds the fee, deposit and payment breakdown of a rental order as seventeen values, thirteen
 * doubles and four ints, and moves it between Android components as a Parcelable. The setters
 * store values as given, and nothing here derives one amount from another. Totals, daily rates and
 * day counts therefore agree only if the code that fills the bean keeps them consistent.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same primitive types, and CREATOR is the hook the platform uses to rebuild the bean.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderFareBean implements Parcelable {

    /**
     * 租金
     */
    private double rentFee;
    /**
     * 每日租金
     */
    private double dailyRentFee;
    /**
     * 服务费
     */
    private double serviceFee;
    /**
     * 每日服务费
     */
    private double dailyServiceFee;
    /**
     * 准备费用
     */
    private double prepareFee;
    /**
     * 订单总费用
     */
    private double totalFee;
    /**
     * 押金
     */
    private double deposit;
    /**
     * 押金支付状态
     */
    private int depositStatus;
    /**
     * 押金支付方式
     */
    private int depositPayType;
    /**
     * 违章押金
     */
    private double violationDeposit;
    /**
     * 违章押金支付状态
     */
    private int violationDepositStatus;
    /**
     * 违章押金支付方式
     */
    private int violationPayType;
    /**
     * 租期
     */
    private double appointmentDays;
    /**
     * 已支付
     */
    private double alreadyPayFee;
    /**
     * 待支付
     */
    private double waitPayFee;
    /**
     * 已退款
     */
    private double alreadyRefundFee;
    /**
     * 优惠金额
     */
    private double couponFee;

    public double getAlreadyPayFee() {
        return alreadyPayFee;
    }

    public double getAlreadyRefundFee() {
        return alreadyRefundFee;
    }

    public double getAppointmentDays() {
        return appointmentDays;
    }

    public double getCouponFee() {
        return couponFee;
    }

    /**
     * Not computed from rentFee and appointmentDays. For example, a rentFee of 300.0 over 3.0 days
     * does not set this to 100.0; it keeps whatever value was stored.
     */
    public double getDailyRentFee() {
        return dailyRentFee;
    }

    public double getDailyServiceFee() {
        return dailyServiceFee;
    }

    public double getDeposit() {
        return deposit;
    }

    /**
     * The status and pay-type values are plain ints whose codes are defined outside this class,
     * and their setters accept any int.
     */
    public int getDepositPayType() {
        return depositPayType;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public double getPrepareFee() {
        return prepareFee;
    }

    public double getRentFee() {
        return rentFee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    /**
     * Returned as stored; this class never adds the component fees into it.
     */
    public double getTotalFee() {
        return totalFee;
    }

    public double getViolationDeposit() {
        return violationDeposit;
    }

    public int getViolationDepositStatus() {
        return violationDepositStatus;
    }

    public int getViolationPayType() {
        return violationPayType;
    }

    public double getWaitPayFee() {
        return waitPayFee;
    }

    /**
     * Setters assign directly with no range checks, so negative or NaN amounts are kept and
     * parcelled unchanged.
     */
    public void setAlreadyPayFee(double alreadyPayFee) {
        this.alreadyPayFee = alreadyPayFee;
    }

    public void setAlreadyRefundFee(double alreadyRefundFee) {
        this.alreadyRefundFee = alreadyRefundFee;
    }

    public void setAppointmentDays(double appointmentDays) {
        this.appointmentDays = appointmentDays;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setDailyRentFee(double dailyRentFee) {
        this.dailyRentFee = dailyRentFee;
    }

    public void setDailyServiceFee(double dailyServiceFee) {
        this.dailyServiceFee = dailyServiceFee;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDepositPayType(int depositPayType) {
        this.depositPayType = depositPayType;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setPrepareFee(double prepareFee) {
        this.prepareFee = prepareFee;
    }

    public void setRentFee(double rentFee) {
        this.rentFee = rentFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setViolationDeposit(double violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    public void setViolationDepositStatus(int violationDepositStatus) {
        this.violationDepositStatus = violationDepositStatus;
    }

    public void setViolationPayType(int violationPayType) {
        this.violationPayType = violationPayType;
    }

    public void setWaitPayFee(double waitPayFee) {
        this.waitPayFee = waitPayFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public OrderFareBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // In the parcel each double takes 8 bytes and each int takes 4, so the reader must call
        // readDouble and readInt at exactly these positions. Reading depositStatus with
        // readDouble, for instance, would also swallow depositPayType and misalign every later
        // field.
        dest.writeDouble(this.rentFee);
        dest.writeDouble(this.dailyRentFee);
        dest.writeDouble(this.serviceFee);
        dest.writeDouble(this.dailyServiceFee);
        dest.writeDouble(this.prepareFee);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.deposit);
        // The four int codes sit between doubles, two after deposit and two after
        // violationDeposit, so the constructor must match their positions one for one.
        dest.writeInt(this.depositStatus);
        dest.writeInt(this.depositPayType);
        dest.writeDouble(this.violationDeposit);
        dest.writeInt(this.violationDepositStatus);
        dest.writeInt(this.violationPayType);
        dest.writeDouble(this.appointmentDays);
        dest.writeDouble(this.alreadyPayFee);
        dest.writeDouble(this.waitPayFee);
        dest.writeDouble(this.alreadyRefundFee);
        dest.writeDouble(this.couponFee);
    }

    protected OrderFareBean(Parcel in) {
        // Mirrors writeToParcel line for line; a field added to one method must be added at the
        // same position in the other.
        this.rentFee = in.readDouble();
        this.dailyRentFee = in.readDouble();
        this.serviceFee = in.readDouble();
        this.dailyServiceFee = in.readDouble();
        this.prepareFee = in.readDouble();
        this.totalFee = in.readDouble();
        this.deposit = in.readDouble();
        this.depositStatus = in.readInt();
        this.depositPayType = in.readInt();
        this.violationDeposit = in.readDouble();
        this.violationDepositStatus = in.readInt();
        this.violationPayType = in.readInt();
        this.appointmentDays = in.readDouble();
        this.alreadyPayFee = in.readDouble();
        this.waitPayFee = in.readDouble();
        this.alreadyRefundFee = in.readDouble();
        // couponFee is the last value written, so this read ends the bean's data in the parcel.
        this.couponFee = in.readDouble();
    }

    /**
     * The platform looks up this public static field by name when it unparcels an OrderFareBean,
     * so its name and modifiers must not change.
     */
    public static final Creator<OrderFareBean> CREATOR = new Creator<OrderFareBean>() {
        @Override
        public OrderFareBean createFromParcel(Parcel source) {
            return new OrderFareBean(source);
        }

        @Override
        public OrderFareBean[] newArray(int size) {
            return new OrderFareBean[size];
        }
    };
}

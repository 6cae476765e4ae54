/*
 * Holds one rental order as a mutable bean and lets it move between Android components as a
 * Parcelable. The getters and setters store and return each value without checks. writeToParcel
 * flattens the fields in a fixed sequence, and the protected Parcel constructor reads them back in
 * exactly that sequence. CREATOR is the entry point the platform calls to rebuild an order. The
 * nested fare, deposit, store, address, coupon, insurance and user beans are written through their
 * own Parcelable code, so each of those types must also read what it writes for a whole order to
 * round-trip.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * After the no-argument constructor every field holds its Java default of null, 0 or 0.0, and
 * nothing here fills in defaults or checks ranges. Code that reads status codes or amounts cannot
 * tell a real 0 from a value that was never set.
 */
public class OrderBean implements Parcelable {

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 租期
     */
    private double appointmentDays;
    /**
     * 押金退回时间
     */
    private String depositReturnTime;
    /**
     * 费用明细
     */
    private OrderDetailFareBean orderDetailFare;
    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 车辆信息
     */
    private CarModelBean carModel;
    /**
     * 优惠券
     */
    private List<CouponBean> couponList;
    /**
     * 选中的优惠券id
     * String
     */
    private String selectCouponId;
    /**
     * 最迟结算时间
     */
    private String finalPayTime;
    /**
     * 取车门店信息
     */
    private StoreBean pickStore;
    /**
     * 还车门店信息
     * StoreBean
     */
    private StoreBean returnStore;
    /**
     * 保险方案列表
     */
    private List<InsuranceBean> insuranceScheme;
    /**
     * 取还车方式
     * int
     */
    private int deliverType;
    /**
     * 已选中的保险方案id
     * String
     */
    private String insuranceSchemeIds;
    /**
     * 取车地址
     * AddressEntity
     */
    private AddressEntity pickAddress;
    /**
     * 还车地址
     * AddressEntity
     */
    private AddressEntity returnAddress;
    /**
     * 支持的取还车方式
     * List<Integer>
     */
    private List<Integer> supportDeliverType;
    /**
     * 支持的支付方式
     * List<Integer>
     */
    private List<Integer> supportPayment;
    /**
     * 其他备注
     * String
     */
    private String otherInstructions;
    /**
     * 押金说明信息
     * String
     */
    private String depositTips;
    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 剩余支付时间
     */
    private long remainPayTime;
    /**
     * 取车时间
     */
    private String takeTime;
    /**
     * 还车时间
     */
    private String backTime;
    /**
     * 订单编号
     */
    private String serialNum;
    /**
     * 用户信息
     */
    private UserInfoBean userInfo;
    /**
     * 提交订单信息
     */
    private String submitDescribe;
    /**
     * 车辆押金
     */
    private DepositBean carDeposit;
    /**
     * 违章押金
     */
    private DepositBean violationDeposit;
    /**
     * 门店信息
     */
    private StoreBean storeInfo;

    /**
     * Held as a double and parcelled with writeDouble, so a fractional rental length such as 1.5
     * survives both storage and transfer.
     */
    public double getAppointmentDays() {
        return appointmentDays;
    }

    public String getBackTime() {
        return backTime;
    }

    public DepositBean getCarDeposit() {
        return carDeposit;
    }

    public CarModelBean getCarModel() {
        return carModel;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing coupons through
     * it changes this order and what the next parcel write sends.
     */
    public List<CouponBean> getCouponList() {
        return couponList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getDepositReturnTime() {
        return depositReturnTime;
    }

    public String getDepositTips() {
        return depositTips;
    }

    public String getFinalPayTime() {
        return finalPayTime;
    }

    public List<InsuranceBean> getInsuranceScheme() {
        return insuranceScheme;
    }

    public String getInsuranceSchemeIds() {
        return insuranceSchemeIds;
    }

    public OrderDetailFareBean getOrderDetailFare() {
        return orderDetailFare;
    }

    /**
     * The meaning of each status integer is defined outside this class, and the setter accepts any
     * int.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOtherInstructions() {
        return otherInstructions;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public AddressEntity getPickAddress() {
        return pickAddress;
    }

    public StoreBean getPickStore() {
        return pickStore;
    }

    /**
     * A long, written with writeLong and read with readLong; changing the field's type means
     * changing both calls together.
     */
    public long getRemainPayTime() {
        return remainPayTime;
    }

    public AddressEntity getReturnAddress() {
        return returnAddress;
    }

    public StoreBean getReturnStore() {
        return returnStore;
    }

    public String getSelectCouponId() {
        return selectCouponId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public StoreBean getStoreInfo() {
        return storeInfo;
    }

    public String getSubmitDescribe() {
        return submitDescribe;
    }

    public List<Integer> getSupportDeliverType() {
        return supportDeliverType;
    }

    public List<Integer> getSupportPayment() {
        return supportPayment;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public DepositBean getViolationDeposit() {
        return violationDeposit;
    }

    /**
     * Setters here assign directly without validation or copying, so passing null clears a value
     * and that null is parcelled as null.
     */
    public void setAppointmentDays(double appointmentDays) {
        this.appointmentDays = appointmentDays;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public void setCarDeposit(DepositBean carDeposit) {
        this.carDeposit = carDeposit;
    }

    public void setCarModel(CarModelBean carModel) {
        this.carModel = carModel;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show up in
     * this order.
     */
    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setDepositReturnTime(String depositReturnTime) {
        this.depositReturnTime = depositReturnTime;
    }

    public void setDepositTips(String depositTips) {
        this.depositTips = depositTips;
    }

    public void setFinalPayTime(String finalPayTime) {
        this.finalPayTime = finalPayTime;
    }

    public void setInsuranceScheme(List<InsuranceBean> insuranceScheme) {
        this.insuranceScheme = insuranceScheme;
    }

    public void setInsuranceSchemeIds(String insuranceSchemeIds) {
        this.insuranceSchemeIds = insuranceSchemeIds;
    }

    public void setOrderDetailFare(OrderDetailFareBean orderDetailFare) {
        this.orderDetailFare = orderDetailFare;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOtherInstructions(String otherInstructions) {
        this.otherInstructions = otherInstructions;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPickAddress(AddressEntity pickAddress) {
        this.pickAddress = pickAddress;
    }

    public void setPickStore(StoreBean pickStore) {
        this.pickStore = pickStore;
    }

    public void setRemainPayTime(long remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public void setReturnAddress(AddressEntity returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnStore(StoreBean returnStore) {
        this.returnStore = returnStore;
    }

    public void setSelectCouponId(String selectCouponId) {
        this.selectCouponId = selectCouponId;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStoreInfo(StoreBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setSubmitDescribe(String submitDescribe) {
        this.submitDescribe = submitDescribe;
    }

    public void setSupportDeliverType(List<Integer> supportDeliverType) {
        this.supportDeliverType = supportDeliverType;
    }

    public void setSupportPayment(List<Integer> supportPayment) {
        this.supportPayment = supportPayment;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setViolationDeposit(DepositBean violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is needed for code that builds an order field by field.
     */
    public OrderBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire layout, and the Parcel constructor must read exactly
        // the same types in exactly this order. For example, a new writeString placed before
        // serialNum without a matching read would land in serialNum, and every later field would
        // be read one slot off.
        dest.writeString(this.serialNum);
        dest.writeString(this.createTime);
        dest.writeString(this.takeTime);
        dest.writeString(this.backTime);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeDouble(this.appointmentDays);
        dest.writeString(this.depositReturnTime);
        dest.writeLong(this.remainPayTime);
        // writeParcelable records the nested object's class name before its contents and writes a
        // null marker for a null field, so an unset userInfo comes back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.submitDescribe);
        dest.writeParcelable(this.orderDetailFare, flags);
        // carDeposit and violationDeposit share the DepositBean type, so only their position tells
        // them apart. Swapping these two writes without swapping the matching reads would silently
        // exchange the two deposits.
        dest.writeParcelable(this.carDeposit, flags);
        dest.writeParcelable(this.violationDeposit, flags);
        dest.writeParcelable(this.carModel, flags);
        dest.writeParcelable(this.storeInfo, flags);
        // writeTypedList writes a count and then each CouponBean without its class name, which is
        // why the reader must name CouponBean.CREATOR. A null list is written as a count of -1.
        dest.writeTypedList(this.couponList);
        dest.writeString(this.selectCouponId);
        dest.writeString(this.finalPayTime);
        dest.writeParcelable(this.pickStore, flags);
        dest.writeParcelable(this.returnStore, flags);
        dest.writeTypedList(this.insuranceScheme);
        dest.writeInt(this.deliverType);
        dest.writeString(this.insuranceSchemeIds);
        dest.writeParcelable(this.pickAddress, flags);
        dest.writeParcelable(this.returnAddress, flags);
        // writeList tags each Integer with its value type, so the reader can restore the elements
        // with readList and a plain class loader.
        dest.writeList(this.supportDeliverType);
        dest.writeList(this.supportPayment);
        dest.writeString(this.otherInstructions);
        dest.writeString(this.depositTips);
        dest.writeString(this.vehicleNo);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Because it is protected, code
     * outside the package and subclasses can only reach it through CREATOR.
     */
    protected OrderBean(Parcel in) {
        this.serialNum = in.readString();
        this.createTime = in.readString();
        this.takeTime = in.readString();
        this.backTime = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.appointmentDays = in.readDouble();
        this.depositReturnTime = in.readString();
        this.remainPayTime = in.readLong();
        // Each readParcelable is given the loader of the expected class so that the class name
        // stored by writeParcelable can be resolved to that type's CREATOR.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.submitDescribe = in.readString();
        this.orderDetailFare = in.readParcelable(OrderDetailFareBean.class.getClassLoader());
        this.carDeposit = in.readParcelable(DepositBean.class.getClassLoader());
        this.violationDeposit = in.readParcelable(DepositBean.class.getClassLoader());
        this.carModel = in.readParcelable(CarModelBean.class.getClassLoader());
        this.storeInfo = in.readParcelable(StoreBean.class.getClassLoader());
        // Returns null when the list was written as null; otherwise it returns a new ArrayList
        // built with CouponBean.CREATOR.
        this.couponList = in.createTypedArrayList(CouponBean.CREATOR);
        this.selectCouponId = in.readString();
        this.finalPayTime = in.readString();
        this.pickStore = in.readParcelable(StoreBean.class.getClassLoader());
        this.returnStore = in.readParcelable(StoreBean.class.getClassLoader());
        this.insuranceScheme = in.createTypedArrayList(InsuranceBean.CREATOR);
        this.deliverType = in.readInt();
        this.insuranceSchemeIds = in.readString();
        this.pickAddress = in.readParcelable(AddressEntity.class.getClassLoader());
        this.returnAddress = in.readParcelable(AddressEntity.class.getClassLoader());
        // readList fills a list the caller supplies instead of returning one, so an empty
        // ArrayList is created first for each of the two Integer lists.
        this.supportDeliverType = new ArrayList<Integer>();
        in.readList(this.supportDeliverType, Integer.class.getClassLoader());
        this.supportPayment = new ArrayList<Integer>();
        in.readList(this.supportPayment, Integer.class.getClassLoader());
        this.otherInstructions = in.readString();
        this.depositTips = in.readString();
        // vehicleNo is the last value written, so this read finishes the order's part of the
        // parcel; any data after it belongs to whatever the caller wrote next.
        this.vehicleNo = in.readString();
    }

    /**
     * The platform finds this field by name when unparcelling an OrderBean, including when the
     * order is nested in another parcel through writeParcelable. It must therefore stay public,
     * static and named CREATOR.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Used when a typed array of OrderBean is read; the new array starts with every slot
            // null.
            return new OrderBean[size];
        }
    };
}

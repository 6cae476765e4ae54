/*
 * Carries the state of one renewal on an order and makes it Parcelable. That state is the review,
 * payment and renewal codes from RenewalConstants, the new return time, the total fare and the
 * remaining seconds to pay. RenewStatusViewHolder chooses its layout from payStatus and shows
 * newReturnTime, totalFare and restPaySecond. writeToParcel and the Parcel constructor must visit
 * the six fields in the same order: the four ints first, then the two strings.
 */
package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RenewalDetailBean implements Parcelable {

  /**
   * 审核状态 0审核中，1通过，2拒绝
   */
  private int examineStatus;

  /**
   * 新的还车时间
   */
  private String newReturnTime;

  /**
   * 支付状态
   */
  private int payStatus;

  /**
   * 续租状态，见 RenewalConstants.RenewalStatus
   */
  private int renewalStatus;

  /**
   * 剩余支付秒数
   */
  private int restPaySecond;

  /**
   * 总金额
   */
  private String totalFare;

  public int getExamineStatus() {
    return examineStatus;
  }

  public void setExamineStatus(int examineStatus) {
    this.examineStatus = examineStatus;
  }

  public String getNewReturnTime() {
    return newReturnTime;
  }

  public void setNewReturnTime(String newReturnTime) {
    this.newReturnTime = newReturnTime;
  }

  public int getPayStatus() {
    return payStatus;
  }

  public void setPayStatus(int payStatus) {
    this.payStatus = payStatus;
  }

  public int getRenewalStatus() {
    return renewalStatus;
  }

  public void setRenewalStatus(int renewalStatus) {
    this.renewalStatus = renewalStatus;
  }

  public int getRestPaySecond() {
    return restPaySecond;
  }

  public void setRestPaySecond(int restPaySecond) {
    this.restPaySecond = restPaySecond;
  }

  public String getTotalFare() {
    return totalFare;
  }

  public void setTotalFare(String totalFare) {
    this.totalFare = totalFare;
  }

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write order is restPaySecond, examineStatus, payStatus, renewalStatus, newReturnTime,
   * totalFare. A new field must be added at the same position here and in the reading constructor,
   * or every later read picks up the wrong value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.restPaySecond);
    dest.writeInt(this.examineStatus);
    dest.writeInt(this.payStatus);
    dest.writeInt(this.renewalStatus);
    dest.writeString(this.newReturnTime);
    dest.writeString(this.totalFare);
  }

  public RenewalDetailBean() {
  }

  /**
   * Restores the fields in exactly the write order; a string written as null comes back as null.
   */
  protected RenewalDetailBean(Parcel in) {
    this.restPaySecond = in.readInt();
    this.examineStatus = in.readInt();
    this.payStatus = in.readInt();
    this.renewalStatus = in.readInt();
    this.newReturnTime = in.readString();
    this.totalFare = in.readString();
  }

  /**
   * Lets Android rebuild the bean from a Parcel through the protected constructor, and allocate
   * typed arrays of it.
   */
  public static final Creator<RenewalDetailBean> CREATOR = new Creator<RenewalDetailBean>() {
    @Override
    public RenewalDetailBean createFromParcel(Parcel source) {
      return new RenewalDetailBean(source);
    }

    @Override
    public RenewalDetailBean[] newArray(int size) {
      return new RenewalDetailBean[size];
    }
  };
}

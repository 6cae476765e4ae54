/*
 * Holds the display-ready text of a renewal quote: the old and new rental periods and end times,
 * the original start time, and the rent, service and total fares. RenewActivity.showRenewInfo puts
 * a ¥ sign before the three fares and builds the before-and-after period text from the rest. It
 * shows the old start time in both halves because there is no new start time field. Every value is
 * a String, so no arithmetic or formatting happens here.
 */
package com.zalterix.rental.client.module.data.bean;

public class RenewInfoBean {

  /**
   * 续租期限文字
   */
  private String newRentDay;

  /**
   * 续租后结束时间文字
   */
  private String newRentEndTime;

  /**
   * 原租期限文字
   */
  private String oldRentDay;

  /**
   * 原租结束时间文字
   */
  private String oldRentEndTime;

  /**
   * 原租开始时间文字
   */
  private String oldRentStartTime;

  /**
   * 租金文字
   */
  private String rentFare;

  /**
   * 服务费文字
   */
  private String serviceFare;

  /**
   * 总金额文字
   */
  private String totalFare;

  public String getNewRentDay() {
    return newRentDay;
  }

  public void setNewRentDay(String newRentDay) {
    this.newRentDay = newRentDay;
  }

  /**
   * showRenewInfo reads this value twice: once inside the period text, and once as the label of
   * the tappable time field.
   */
  public String getNewRentEndTime() {
    return newRentEndTime;
  }

  public void setNewRentEndTime(String newRentEndTime) {
    this.newRentEndTime = newRentEndTime;
  }

  public String getOldRentDay() {
    return oldRentDay;
  }

  public void setOldRentDay(String oldRentDay) {
    this.oldRentDay = oldRentDay;
  }

  public String getOldRentEndTime() {
    return oldRentEndTime;
  }

  public void setOldRentEndTime(String oldRentEndTime) {
    this.oldRentEndTime = oldRentEndTime;
  }

  public String getOldRentStartTime() {
    return oldRentStartTime;
  }

  public void setOldRentStartTime(String oldRentStartTime) {
    this.oldRentStartTime = oldRentStartTime;
  }

  public String getRentFare() {
    return rentFare;
  }

  public void setRentFare(String rentFare) {
    this.rentFare = rentFare;
  }

  public String getServiceFare() {
    return serviceFare;
  }

  public void setServiceFare(String serviceFare) {
    this.serviceFare = serviceFare;
  }

  public String getTotalFare() {
    return totalFare;
  }

  public void setTotalFare(String totalFare) {
    this.totalFare = totalFare;
  }
}

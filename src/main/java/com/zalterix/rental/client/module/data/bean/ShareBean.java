/*
 * Holds share and invite activity data as strings: an activity id, an activity URL, credit, a
 * device number and an invite flag. Each has a plain getter and setter.
 */
package com.zalterix.rental.client.module.data.bean;

public class ShareBean {


    /**
     * actId : 1
     * credit : 5
     * deviceNum : BebicycleID0001
     * isInvite : true
     */

    private String actId;//活动配置id(非必填)

    private String actUrl;//活动地址

    private String credit;//积分(非必填)

    private String deviceNum;//设备编号(非必填)

    private String isInvite;//是否已经参加了邀请活动(非必填)



    public String getActId() {
        return actId;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getCredit() {
        return credit;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    /**
     * The flag is held as a String rather than a boolean, so a value like the sample's true
     * arrives as text, and an absent one stays null.
     */
    public String getIsInvite() {
        return isInvite;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setIsInvite(String isInvite) {
        this.isInvite = isInvite;
    }
}

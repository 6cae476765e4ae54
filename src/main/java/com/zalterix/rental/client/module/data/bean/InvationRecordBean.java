/*
 * Holds an activity record, with actId, actTime, actUrl, deviceNum and inInvite as Strings plus a
 * list of mobiles, through getters and setters with no logic.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class InvationRecordBean {
    private String actId;
    /**
     * A String, so the time is kept in whatever format it arrives in, and nothing here parses it.
     */
    private String actTime;
    private String actUrl;
    private String deviceNum;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String inInvite;
    /**
     * Stored by reference and null until set.
     */
    private List<String> mobiles;
    
    public String getActId() {
        return actId;
    }
    
    public String getActTime() {
        return actTime;
    }
    
    public String getActUrl() {
        return actUrl;
    }
    
    public String getDeviceNum() {
        return deviceNum;
    }
    
    public String getInInvite() {
        return inInvite;
    }
    
    public List<String> getMobiles() {
        return mobiles;
    }
    
    public void setActId(String actId) {
        this.actId = actId;
    }
    
    public void setActTime(String actTime) {
        this.actTime = actTime;
    }
    
    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }
    
    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }
    
    public void setInInvite(String inInvite) {
        this.inInvite = inInvite;
    }
    
    public void setMobiles(List<String> mobiles) {
        this.mobiles = mobiles;
    }
}

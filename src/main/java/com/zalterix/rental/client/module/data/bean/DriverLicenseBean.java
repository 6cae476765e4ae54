/*
 * Holds a driver licence record: two URL strings, faceUrl and backUrl, an ID card number, a
 * licence number and a name, all Strings with getters and setters and no logic.
 */
package com.zalterix.rental.client.module.data.bean;

public class DriverLicenseBean {
    private String backUrl;
    private String faceUrl;
    /**
     * idCard and licenceNumber are Strings, so leading zeros and letters are kept exactly as
     * given.
     */
    private String idCard;
    private String licenceNumber;
    private String name;
    
    public String getBackUrl() {
        return backUrl;
    }
    
    public String getFaceUrl() {
        return faceUrl;
    }
    
    public String getIdCard() {
        return idCard;
    }
    
    public String getLicenceNumber() {
        return licenceNumber;
    }
    
    public String getName() {
        return name;
    }
    
    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
    
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
    
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    
    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}

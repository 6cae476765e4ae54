/*
 * Describes one store offer for a chosen model: store and franchisee identity, an int address
 * type, a daily price and two distances, all as plain fields with getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

public class ChooseStoreListBean {
    /**
     * A raw int code with no constants defined here; when never set it reads as 0.
     */
    private int             addressType;
    /**
     * Primitive double, so an unset price reads as 0.0, which callers cannot tell apart from a
     * real zero price.
     */
    private double          dailyPrice;
    /**
     * deliverDistance and distance are separate values; nothing here relates, converts or compares
     * them.
     */
    private double          deliverDistance;
    private double          distance;
    private String          franchiseeName;
    private String          storeId;
    private String          storeName;
    
    public int getAddressType() {
        return addressType;
    }
    
    public double getDailyPrice() {
        return dailyPrice;
    }
    
    public double getDeliverDistance() {
        return deliverDistance;
    }
    
    public double getDistance() {
        return distance;
    }
    
    public String getFranchiseeName() {
        return franchiseeName;
    }
    
    public String getStoreId() {
        return storeId;
    }
    
    public String getStoreName() {
        return storeName;
    }
    
    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }
    
    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }
    
    public void setDeliverDistance(double deliverDistance) {
        this.deliverDistance = deliverDistance;
    }
    
    public void setDistance(double distance) {
        this.distance = distance;
    }
    
    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }
    
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}

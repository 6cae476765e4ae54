/*
 * Holds one brand model's details, its ID, name, engine capacity, picture URL and seat count,
 * together with the list of stores that offer it, as plain fields with getters and setters and no
 * logic.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 门店选车
 */
public class ChooseStoreBean {
    private String          brandModelId;
    private String          brandModelName;
    private String          engineCapacity;
    private String          picUrl;
    /**
     * A primitive int, so it reads as 0 when never set rather than as missing.
     */
    private int             seats;
    /**
     * Each entry is a ChooseStoreListBean carrying one store's price and distances; the list is
     * stored and returned by reference, so changes made through the getter show in this bean too.
     */
    private List<ChooseStoreListBean> storeList;
    private String          transKey;
    
    public String getBrandModelId() {
        return brandModelId;
    }
    
    public String getBrandModelName() {
        return brandModelName;
    }
    
    public String getEngineCapacity() {
        return engineCapacity;
    }
    
    public String getPicUrl() {
        return picUrl;
    }
    
    /**
     * Reads the seats field; the accessor pair is named getSeat and setSeat, so a property name
     * taken from the accessors is seat, not seats.
     */
    public int getSeat() {
        return seats;
    }
    
    public List<ChooseStoreListBean> getStoreList() {
        return storeList;
    }
    
    public String getTransKey() {
        return transKey;
    }
    
    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }
    
    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }
    
    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }
    
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    
    public void setSeat(int seat) {
        this.seats = seat;
    }
    
    public void setStoreList(List<ChooseStoreListBean> storeList) {
        this.storeList = storeList;
    }
    
    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }
}

/*
 * Brand model entry that is also a BaseNode for BaseQuickAdapter's node tree support. Its child
 * nodes are its StoreListBean stores, so a tree list can show each model with its stores beneath
 * it. Apart from getChildNode, it is plain accessors for id, name, picture, engine capacity,
 * seats, quantity, transKey and the store list.
 */
package com.zalterix.rental.client.module.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌型号Bean
 */
public class CarBrandModelBean extends BaseNode {

    private String brandModelId;
    private String brandModelName;
    private String engineCapacity;
    private String picUrl;
    private int quantity;
    private int seats;
    private String transKey;
    private List<StoreListBean> storeList;

    public String getBrandModelId() {
        return brandModelId;
    }

    public String getBrandModelName() {
        return brandModelName;
    }

    /**
     * Builds a new list on every call and copies storeList into it, so editing the returned list
     * leaves storeList unchanged. storeList must be set first, because addAll throws
     * NullPointerException on a null list. Example: with 3 stores it returns 3 child nodes in
     * storeList order.
     */
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> nodes = new ArrayList<>();
        nodes.addAll(getStoreList());
        return nodes;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSeats() {
        return seats;
    }

    public List<StoreListBean> getStoreList() {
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

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }
}

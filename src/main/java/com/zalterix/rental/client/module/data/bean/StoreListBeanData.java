/*
 * Groups stores under a district and an index string. It acts as a parent node whose children are
 * the StoreBean entries of storeStationList.
 */
package com.zalterix.rental.client.module.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc   : 门店列表Entity
 */
public class StoreListBeanData extends BaseNode {

    /**
     * 所属区
     */
    private String district;

    /**
     * 索引
     */
    private String index;

    /**
     * 车站列表BO集合
     */
    private List<StoreBean> storeStationList;


    public String getDistrict() {
        return district;
    }

    public String getIndex() {
        return index;
    }

    public List<StoreBean> getStoreStationList() {
        return storeStationList;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setStoreStationList(List<StoreBean> storeStationList) {
        this.storeStationList = storeStationList;
    }


    @Override
    public List<BaseNode> getChildNode() {
        // The list is copied into a new List<BaseNode> because a List<StoreBean> cannot be
        // returned as one. addAll throws NullPointerException if storeStationList was never set.
        List<BaseNode> storeList = new ArrayList<>();
        storeList.addAll(getStoreStationList());
        return storeList;
    }
}

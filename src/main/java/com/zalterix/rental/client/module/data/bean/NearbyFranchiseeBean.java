/*
 * Names one nearby franchisee by id and name, offered as an option in the car-selection filter; it
 * has only accessors and no logic.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 附近的加盟商（选车页"更多"筛选）
 */
public class NearbyFranchiseeBean {

    /**
     * 加盟商ID
     */
    private String id;
    /**
     * 加盟商名称
     */
    private String name;

    public NearbyFranchiseeBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

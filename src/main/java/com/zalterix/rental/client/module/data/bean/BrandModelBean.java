package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 车辆品牌（品牌筛选），children 为该品牌下的车型
 */
public class BrandModelBean {

    /**
     * 品牌ID
     */
    private String id;
    /**
     * 品牌名称
     */
    private String name;
    /**
     * 品牌图标
     */
    private String picUrl;
    /**
     * 车型列表. The filter pop inserts a "全选" entry at index 0, so the list must be mutable;
     * fastjson fills it with an ArrayList.
     */
    private List<ModelBean> children;

    public BrandModelBean() {
    }

    public List<ModelBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setChildren(List<ModelBean> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

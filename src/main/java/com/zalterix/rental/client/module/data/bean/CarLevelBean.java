package com.zalterix.rental.client.module.data.bean;

/**
 * 车辆级别（车型分类，选车页左侧分类）
 */
public class CarLevelBean {

    /**
     * 级别ID. Compared with equals, so it is kept as a String.
     */
    private String id;
    /**
     * 级别名称
     */
    private String name;

    public CarLevelBean() {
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

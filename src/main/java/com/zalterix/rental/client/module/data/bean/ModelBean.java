package com.zalterix.rental.client.module.data.bean;

/**
 * 车型（品牌筛选的子项，BrandModelBean.children）
 */
public class ModelBean {

    /**
     * 车型ID. The "全选" entry added by the filter pop uses id "0".
     */
    private String id;
    /**
     * 所属品牌ID
     */
    private String brandId;
    /**
     * 类型. Only the client sets it: the "全选" entry is built with 0. It is not sent by the
     * server and not read anywhere.
     */
    private int type;
    /**
     * 车型名称
     */
    private String name;

    public ModelBean() {
    }

    public ModelBean(String id, String brandId, int type, String name) {
        this.id = id;
        this.brandId = brandId;
        this.type = type;
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}

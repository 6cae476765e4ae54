/*
 * Holds the name and identity-card number read from an ID card image, as two strings with plain
 * getters and setters and no format checks.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 身份证识别结果
 */
public class OcrIdCardBean {

    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证号
     */
    private String id;

    public OcrIdCardBean() {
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

/*
 * Holds the rental guide as one HTML content string with a getter and a setter.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 租车指南
 */
public class RentalGuideBean {

    /**
     * 指南内容（HTML）
     */
    private String content;

    public RentalGuideBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

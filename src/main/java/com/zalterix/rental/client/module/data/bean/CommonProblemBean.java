/*
 * Holds one customer-service FAQ entry as a title and the address of its detail page, built empty
 * through the no-argument constructor and filled through the setters.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 常见问题（客服页）
 */
public class CommonProblemBean {

    /**
     * 问题标题
     */
    private String title;
    /**
     * 问题详情页地址
     */
    private String url;

    public CommonProblemBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

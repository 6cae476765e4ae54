/*
 * Plain holder for one ad: a title, an image address and a link to open on click. It is filled
 * through the no-arg constructor and the setters.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 广告（启动页广告 / 首页轮播）
 */
public class AdBean {

    /**
     * 标题
     */
    private String title;
    /**
     * 图片地址
     */
    private String pictureUrl;
    /**
     * 点击跳转的链接
     */
    private String url;

    /**
     * All three fields start as null until set.
     */
    public AdBean() {
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

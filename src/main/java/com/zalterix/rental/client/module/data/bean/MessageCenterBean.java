/*
 * Holds one message-center entry: an id, a title, a push time, a status code that picks the icon
 * and a detail link, all plain fields set and read through accessors.
 */
package com.zalterix.rental.client.module.data.bean;

/**
 * 消息中心的一条消息
 */
public class MessageCenterBean {

    /**
     * 消息ID
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 推送时间（原样显示）
     */
    private String pushTime;
    /**
     * 状态. 1 shows the plain message icon, any other value the unread one.
     */
    private int status;
    /**
     * 详情链接
     */
    private String linkUrl;

    public MessageCenterBean() {
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * The push time is a string returned unformatted.
     */
    public String getPushTime() {
        return pushTime;
    }

    /**
     * An int field is 0 when never set, so a message without a status reads as not 1 and gets the
     * unread icon.
     */
    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

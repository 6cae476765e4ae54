/*
 * Holds one page of message-center results: a list of MessageCenterBean entries in
 * messagePushLogVOS plus the String cursors loadMoreIndex and refreshIndex, the same paging shape
 * as the coupon list beans.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterListBean {
    /**
     * The cursors are kept as Strings and passed through unchanged; nothing here parses or
     * advances them.
     */
    private String loadMoreIndex;
    private List<MessageCenterBean> messagePushLogVOS;
    private String refreshIndex;
    
    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }
    
    public List<MessageCenterBean> getMessagePushLogVOS() {
        return messagePushLogVOS;
    }
    
    public String getRefreshIndex() {
        return refreshIndex;
    }
    
    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }
    
    public void setMessagePushLogVOS(List<MessageCenterBean> messagePushLogVOS) {
        this.messagePushLogVOS = messagePushLogVOS;
    }
    
    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}

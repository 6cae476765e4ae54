/*
 * Holds one page of coupon-center results, a list of CouponCenterBean entries, together with two
 * String cursors, loadMoreIndex and refreshIndex.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 优惠券中心列表
 */
public class CouponCenterListBean {
    private List<CouponCenterBean> couponVOS;
    /**
     * Both indices are kept as Strings and passed through unchanged; nothing here parses, compares
     * or advances them.
     */
    private String                 loadMoreIndex;
    private String                 refreshIndex;
    
    public List<CouponCenterBean> getCouponVOS() {
        return couponVOS;
    }
    
    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }
    
    public String getRefreshIndex() {
        return refreshIndex;
    }
    
    public void setCouponVOS(List<CouponCenterBean> couponVOS) {
        this.couponVOS = couponVOS;
    }
    
    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }
    
    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}

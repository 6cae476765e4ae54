/*
 * Has the same page shape as CouponCenterListBean, but its entries are CouponBean, the Parcelable
 * coupon type.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListBean {
    /**
     * This wrapper is not Parcelable itself; only its CouponBean elements are.
     */
    private List<CouponBean> couponVOS;
    private String           loadMoreIndex;
    private String           refreshIndex;
    
    public List<CouponBean> getCouponVOS() {
        return couponVOS;
    }

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }
    
    public String getRefreshIndex() {
        return refreshIndex;
    }
    
    public void setCouponVOS(List<CouponBean> couponVOS) {
        this.couponVOS = couponVOS;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }
    
    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}

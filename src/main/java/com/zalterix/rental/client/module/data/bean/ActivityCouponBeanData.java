/*
 * Wrapper whose single field activityInfo holds the list of ActivityCouponBean entries. The list
 * is null until set.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 活动优惠券的列表
 */
public class ActivityCouponBeanData {
    private List<ActivityCouponBean> activityInfo;

    public List<ActivityCouponBean> getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(List<ActivityCouponBean> activityInfo) {
        this.activityInfo = activityInfo;
    }
}

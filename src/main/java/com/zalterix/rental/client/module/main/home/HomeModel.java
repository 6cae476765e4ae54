/*
 * Declares the data calls behind the home screen. Each call returns an RxJava Observable of a
 * response bean, so callers choose the threads and decide when to stop listening. getRecommendList
 * is the only call with inputs: position, area code, rental window, and a paging action with its
 * index.
 */
package com.zalterix.rental.client.module.main.home;

import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * HomeModelImpl implements this, and the presenter reaches it only through this type via
 * createModel.
 */
public interface HomeModel {

    /**
     * 获取广告列表
     */
    Observable<List<AdBean>> getAds();

    /**
     *  获取推荐车型
     */
    Observable<RecommendBean> getRecommendList(double lng,double lat,String adcode,long takeTime,long backTime,String action,String index);

    /**
     * 获取活动优惠卷
     */
    Observable<ActivityCouponBeanData> getActivityCouponList();

    /**
     * 获取营业状态
     */
    Observable<BusinessStatusData> getBusiOpenStatus();

    /**
     * 获取配送列表
     */
    Observable<DeliverTypeBean> getDeliveryType();

    /**
     * 获取注册优惠卷
     */
    Observable<RegisterCouponBeanData> getRegisterCoupon();

    /**
     * 获取租车指南
     */
    Observable<RentalGuideBean> getRentalGuide();

    /**
     * 分享
     */
    Observable<ShareBean> getShareUrl();

}

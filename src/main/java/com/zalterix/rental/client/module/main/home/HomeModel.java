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

import k.a.i_2;

/**
 * Data source for the home page. Each call returns an i_2 of the loaded result.
 */
public interface HomeModel {

    /**
     * 获取广告列表
     */
    i_2<List<AdBean>> getAds();

    /**
     *  获取推荐车型
     */
    i_2<RecommendBean> getRecommendList(double lng,double lat,String adcode,long takeTime,long backTime,String action,String index);

    /**
     * 获取活动优惠卷
     */
    i_2<ActivityCouponBeanData> getActivityCouponList();

    /**
     * 获取营业状态
     */
    i_2<BusinessStatusData> getBusiOpenStatus();

    /**
     * 获取配送列表
     */
    i_2<DeliverTypeBean> getDeliveryType();

    /**
     * 获取注册优惠卷
     */
    i_2<RegisterCouponBeanData> getRegisterCoupon();

    /**
     * 获取租车指南
     */
    i_2<RentalGuideBean> getRentalGuide();

    /**
     * 分享
     */
    i_2<ShareBean> getShareUrl();

}

/*
 * Lists the callbacks the presenter uses to hand results to the home screen, one per model call
 * plus showArea for a newly set area. In showRecommend, isRefresh is true for a fresh first page
 * and false for a page to append.
 */
package com.zalterix.rental.client.module.main.home;

import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    /**
     * Called by loadRentalGuide with the bean the model returned.
     */
    void showRentalGuide(RentalGuideBean bean);

    /**
     * Called by loadRegisterCoupon with the model's coupon data.
     */
    void showRegisterCoupon(RegisterCouponBeanData data);
    /**
     * 展示广告列表
     */
    void showAds(List<AdBean> ads);

    /**
     * 展示营业状态
     */
    void showBusinessStatus(BusinessStatusData businessStatusData);

    /**
     * 展示活动优惠卷
     */
    void showActivityCoupons(ActivityCouponBeanData data);

    /**
     * 展示配送方式
     */
    void showDeliveryType(DeliverTypeBean bean);

    /**
     * 展示区域
     */
    void showArea(AreaBean areaBean);

    /**
     * 展示列表
     */
    void showRecommend(RecommendBean bean, boolean isRefresh);

    /**
     * 展示分享
     */
    void showShareUrl(ShareBean bean);
}

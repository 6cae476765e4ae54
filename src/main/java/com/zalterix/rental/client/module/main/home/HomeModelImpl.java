/*
 * Implements HomeModel by forwarding each call to one of two singleton repositories,
 * UserRepository or CommonRepository. The methods keep no state and build nothing except in
 * getRecommendList. That method turns coordinates, area code, the two long times and the paging
 * action into request parameters, adding the paging index only for a load-more request.
 */
package com.zalterix.rental.client.module.main.home;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.util.DateUtils;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class HomeModelImpl implements HomeModel {

    @Override
    public Observable<List<AdBean>> getAds() {
        return UserRepository.getInstance().getBanner("2");
    }

    @Override
    public Observable<RecommendBean> getRecommendList(double lng, double lat, String adcode, long takeTime, long backTime, String action, String index) {
        // Both times are sent as text in the 24-hour pattern yyyy-MM-dd HH:mm:ss, and action is
        // passed through unchanged.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("lng", lng)
                .putParam("lat", lat)
                .putParam("adcode", adcode)
                .putParam("takeTime", DateUtils.formatDate(takeTime,"yyyy-MM-dd HH:mm:ss"))
                .putParam("backTime", DateUtils.formatDate(backTime,"yyyy-MM-dd HH:mm:ss"))
                .putParam("action", action).build();
        // The index is added only when paging. With action "loadMore" and index "20", the request
        // carries index 20. With action "refresh", or with a null or empty index, the server
        // receives no index at all.
        if ("loadMore".equals(action) && !TextUtils.isEmpty(index)){
            requestParams.putParam("index", index);
        }
        // The request is returned unsubscribed; nothing is sent until the caller subscribes.
        return UserRepository.getInstance().getRecommend(requestParams);
    }

    @Override
    public Observable<ActivityCouponBeanData> getActivityCouponList() {
        return CommonRepository.getInstance().getActivityCouponList();
    }

    @Override
    public Observable<BusinessStatusData> getBusiOpenStatus() {
        return CommonRepository.getInstance().getBusinessStatus();
    }

    @Override
    public Observable<DeliverTypeBean> getDeliveryType() {
        return UserRepository.getInstance().getDeliveryType();
    }

    @Override
    public Observable<RegisterCouponBeanData> getRegisterCoupon() {
        return CommonRepository.getInstance().getRegisterCoupon();
    }

    @Override
    public Observable<RentalGuideBean> getRentalGuide() {
        return UserRepository.getInstance().getRentalGuide();
    }

    @Override
    public Observable<ShareBean> getShareUrl() {
        return UserRepository.getInstance().getShareUrl();
    }

}

package com.zalterix.rental.client.repository.user;

import android.text.TextUtils;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.UserApi;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.CarUserBeanData;
import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.zalterix.rental.client.module.data.bean.MessageCenterListBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import k.a.i_2;

import m.b0;

/**
 * Thin wrapper over UserApi, bound to HOST + RENTAL. Most methods forward unchanged. Three map to
 * API methods with other names: hasNewMessage to getHasNewMessage, getRecommend to getRemommend,
 * hasNewCoupon to hasNewCpn.
 */
public class UserRemoteDataSource {

    UserApi api;

    /**
     * Protected, so only this package or subclasses create it. UserRepository builds and keeps the
     * one it uses.
     */
    protected UserRemoteDataSource() {
        api = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, UserApi.class);
    }

    public i_2<Object> unBindWeChat() {
        return api.unBindWeChat();
    }

    /**
     * The endpoint depends on the avatar. A non-null file whose path is not empty goes as a
     * multipart part named "avatar" beside the sex field. A null file or an empty path sends only
     * sex through the no-avatar endpoint. sex is passed through without any range check, boxed
     * into the map under "sex".
     */
    public i_2<Object> updateUserInfo(File logoFile, int sex) {
        if (logoFile != null && !TextUtils.isEmpty(logoFile.getPath())) {
            b0.c file = RetrofitUtil.getRequestPart("avatar", logoFile);
            HashMap<String, Integer> map = new HashMap<>();
            map.put("sex", sex);
            return api.updateUserInfo(file, map);
        } else {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("sex", sex);
            return api.updateUserInfoNoAvatar(map);
        }
    }

    public i_2<String> viewMessage(String messageId) {
        return api.viewMessage(messageId);
    }

    public i_2<ViolationDetailBean> violateFindSingle(String id) {
        return api.violateFindSingle(id);
    }

    public i_2<UserBean> weChatLogin(RequestParams params) {
        return api.weChatLogin(params);
    }

    public i_2<String> addCarUser(RequestParams params) {
        return api.addCarUser(params);
    }

    public i_2<Object> bindWeChat(RequestParams params) {
        return api.bindWeChat(params);
    }

    public i_2<UserBean> bindWechatMobile(RequestParams params, UserBean weChatLoginBean) {
        return api.bindWechatMobile(params);
    }

    public i_2<String> deleteCarUser(RequestParams params) {
        return api.deleteCarUser(params);
    }

    public i_2<ViolationBean> findDeallist(RequestParams params) {
        return api.findDeallist(params);
    }

    public i_2<ViolationBean> findUndeallist(RequestParams params) {
        return api.findUndeallist(params);
    }

    public i_2<List<AdBean>> getBanner(String type) {
        return api.getBanner(type);
    }

    public i_2<CarUserBeanData> getCarUserList() {
        return api.getCarUserList();
    }

    public i_2<CouponCenterListBean> getCouponCenter(RequestParams params) {
        return api.getCouponCenter(params);
    }

    public i_2<CouponListBean> getCouponHistoryList(RequestParams params) {
        return api.getCouponHistoryList(params);
    }

    public i_2<CouponListBean> getCouponList(RequestParams params) {
        return api.getCouponList(params);
    }

    public i_2<DeliverTypeBean> getDeliveryType() {
        return api.getDeliveryType();
    }

    public i_2<Boolean> hasNewMessage() {
        return api.getHasNewMessage();
    }

    public i_2<InvationRecordBean> getInvitedRecord() {
        return api.getInvitedRecord();
    }

    public i_2<MessageCenterListBean> getMessageList(RequestParams params) {
        return api.getMessageList(params);
    }

    public i_2<List<ProtocolBean>> getPlatformProtocolRules() {
        return api.getPlatformProtocolRules();
    }

    public i_2<RecommendBean> getRecommend(RequestParams params) {
        return api.getRemommend(params);
    }

    public i_2<RentalGuideBean> getRentalGuide() {
        return api.getRentalGuide();
    }

    public i_2<String> getSMSCode(RequestParams params) {
        return api.getSMSCode(params);
    }

    public i_2<ShareBean> getShareUrl() {
        return api.getShareUrl();
    }

    public i_2<UserBean> getUserInfo() {
        return api.getUserInfo();
    }

    public i_2<String> hasNewCoupon() {
        return api.hasNewCpn();
    }

    public i_2<UserBean> login(HashMap<String, String> body) {
        return api.login(body);
    }

    public i_2<String> logout() {
        return api.logout();
    }

    public i_2<String> modifyCarUser(RequestParams params) {
        return api.modifyCarUser(params);
    }

    public i_2<String> receiveCoupon(String couponId) {
        return api.receiveCoupon(couponId);
    }

}

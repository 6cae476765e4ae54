/*
 * Wraps the UserApi service for the rental host: login and WeChat binding, profile and avatar
 * updates, SMS codes, coupons, messages, violation lists, car users, banners and sharing. Almost
 * every method passes its arguments straight through and returns the api's Observable.
 * updateUserInfo is the exception: it turns its file and sex arguments into either a multipart
 * upload or a plain map request. Nothing here writes local state; UserRepository adds token and
 * user caching around the login-related calls.
 */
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class UserRemoteDataSource {

    /**
     * Assigned in the constructor and package-private, like the field in OrderRemoteDataSource.
     */
    UserApi api;

    protected UserRemoteDataSource() {
        // Uses the same HOST plus RENTAL base URL as OrderRemoteDataSource, but with the UserApi
        // interface.
        api = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, UserApi.class);
    }

    public Observable<Object> unBindWeChat() {
        return api.unBindWeChat();
    }

    /**
     * The file decides the endpoint. A non-null file with a non-empty path goes to updateUserInfo
     * with an avatar part; anything else goes to updateUserInfoNoAvatar. Either way, sex is sent
     * as a single-entry map.
     */
    public Observable<Object> updateUserInfo(File logoFile, int sex) {
        // Whether the file exists on disk is not checked here. Only a null reference or an empty
        // path selects the no-avatar call, so a File naming a path that does not exist still takes
        // the avatar branch.
        if (logoFile != null && !TextUtils.isEmpty(logoFile.getPath())) {
            MultipartBody.Part file = RetrofitUtil.getRequestPart("avatar", logoFile);
            HashMap<String, Integer> map = new HashMap<>();
            map.put("sex", sex);
            return api.updateUserInfo(file, map);
        } else {
            HashMap<String, Integer> map = new HashMap<>();
            map.put("sex", sex);
            return api.updateUserInfoNoAvatar(map);
        }
    }

    public Observable<String> viewMessage(String messageId) {
        return api.viewMessage(messageId);
    }

    public Observable<ViolationDetailBean> violateFindSingle(String id) {
        return api.violateFindSingle(id);
    }

    public Observable<UserBean> weChatLogin(RequestParams params) {
        return api.weChatLogin(params);
    }

    public Observable<String> addCarUser(RequestParams params) {
        return api.addCarUser(params);
    }

    public Observable<Object> bindWeChat(RequestParams params) {
        return api.bindWeChat(params);
    }

    public Observable<UserBean> bindWechatMobile(RequestParams params, UserBean weChatLoginBean) {
        return api.bindWechatMobile(params);
    }

    public Observable<String> deleteCarUser(RequestParams params) {
        return api.deleteCarUser(params);
    }

    public Observable<ViolationBean> findDeallist(RequestParams params) {
        return api.findDeallist(params);
    }

    public Observable<ViolationBean> findUndeallist(RequestParams params) {
        return api.findUndeallist(params);
    }

    public Observable<List<AdBean>> getBanner(String type) {
        return api.getBanner(type);
    }

    public Observable<CarUserBeanData> getCarUserList() {
        return api.getCarUserList();
    }

    public Observable<CouponCenterListBean> getCouponCenter(RequestParams params) {
        return api.getCouponCenter(params);
    }

    public Observable<CouponListBean> getCouponHistoryList(RequestParams params) {
        return api.getCouponHistoryList(params);
    }

    public Observable<CouponListBean> getCouponList(RequestParams params) {
        return api.getCouponList(params);
    }

    public Observable<DeliverTypeBean> getDeliveryType() {
        return api.getDeliveryType();
    }

    /**
     * hasNewMessage and hasNewCoupon carry names that differ from the api methods they call,
     * getHasNewMessage and hasNewCpn. They also differ in type: one emits a Boolean and the other
     * a String.
     */
    public Observable<Boolean> hasNewMessage() {
        return api.getHasNewMessage();
    }

    public Observable<InvationRecordBean> getInvitedRecord() {
        return api.getInvitedRecord();
    }

    public Observable<MessageCenterListBean> getMessageList(RequestParams params) {
        return api.getMessageList(params);
    }

    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return api.getPlatformProtocolRules();
    }

    /**
     * Calls the api method spelled getRemommend.
     */
    public Observable<RecommendBean> getRecommend(RequestParams params) {
        return api.getRemommend(params);
    }

    public Observable<RentalGuideBean> getRentalGuide() {
        return api.getRentalGuide();
    }

    public Observable<String> getSMSCode(RequestParams params) {
        return api.getSMSCode(params);
    }

    public Observable<ShareBean> getShareUrl() {
        return api.getShareUrl();
    }

    public Observable<UserBean> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<String> hasNewCoupon() {
        return api.hasNewCpn();
    }

    /**
     * login sends a plain string map as its body rather than a RequestParams, unlike the other
     * calls that take parameters.
     */
    public Observable<UserBean> login(HashMap<String, String> body) {
        return api.login(body);
    }

    /**
     * Makes only the server request; UserRepository.logout clears the stored token and user once
     * this completes or fails.
     */
    public Observable<String> logout() {
        return api.logout();
    }

    public Observable<String> modifyCarUser(RequestParams params) {
        return api.modifyCarUser(params);
    }

    public Observable<String> receiveCoupon(String couponId) {
        return api.receiveCoupon(couponId);
    }

}

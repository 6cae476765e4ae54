/*
 * Serves user account, coupon, violation, banner and invitation data by forwarding calls to a
 * Retrofit UserApi service created once in the constructor. Most methods hand back the API's
 * RxJava Observable unchanged, so subscribing, threading and error handling stay with the caller.
 * Only a few methods shape the request themselves. updateUserInfo chooses between a multipart
 * upload and a plain endpoint, and the two banner methods fix the type argument of a shared
 * endpoint.
 */
package com.zalterix.rental.client.module.data.user;

import android.text.TextUtils;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.UserApi;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * @Describe 用户网络数据层
 */
public class UserRepositoryRemote implements UserImpl {

    /**
     * Retrofit service proxy used by the forwarding methods, assigned once in the constructor.
     */
    UserApi mUserApi;

    /**
     * Protected, so instances come from this package or a subclass; the service's base URL is HOST
     * and RENTAL concatenated.
     */
    protected UserRepositoryRemote() {
        mUserApi = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, UserApi.class);
    }


    /**
     * The caller-built parameter map goes to the API as-is, with no validation or added keys here.
     */
    @Override
    public Observable<UserBean> login(HashMap<String, String> params) {
        return mUserApi.login(params);
    }

    @Override
    public Observable<String> logout() {
        return mUserApi.logout();
    }

    @Override
    public Observable<UserBean> userInfo() {
        return mUserApi.userInfo();
    }

    @Override
    public Observable<String> getSMSCode(RequestParams param) {

        return mUserApi.getSMSCode(param);
    }

    @Override
    public Observable<UserBean> weChatLogin(RequestParams param) {
        return mUserApi.weChatLogin(param);
    }

    @Override
    public Observable<UserBean> bindWechatMobile(RequestParams param, UserBean t) {
        return mUserApi.bindWechatMobile(param);
    }

    @Override
    public Observable<ViolationBean> findUndeallist(RequestParams param) {
        return mUserApi.findUndeallist(param);
    }

    @Override
    public Observable<ViolationBean> findDeallist(RequestParams param) {
        return mUserApi.findDeallist(param);
    }

    @Override
    public Observable<ViolationDetailBean> violateFindSingle(String violationId) {
        return mUserApi.violateFindSingle(violationId);
    }

    /**
     * Sends an avatar only when a usable file is given; the sex value is sent on both paths in a
     * one-entry map keyed "sex".
     */
    @Override
    public Observable<Object> updateUserInfo(File headIcon, int sex) {
        // A null file or an empty path selects the avatar-free endpoint, so passing null with sex
        // 1 sends just {sex=1}.
        if (headIcon == null || TextUtils.isEmpty(headIcon.getPath())) {
            HashMap<String, Integer> params = new HashMap<>();
            params.put("sex", sex);
            return mUserApi.updateUserInfoNoAvatar(params);
        } else {
            // The file is wrapped as a multipart part under the form name "avatar" and sent
            // together with the sex map.
            MultipartBody.Part part = RetrofitUtil.getRequestPart("avatar", headIcon);
            HashMap<String, Integer> params = new HashMap<>();
            params.put("sex", sex);
            return mUserApi.updateUserInfo(part, params);
        }
    }

    @Override
    public Observable<CouponListBean> getCouponList(RequestParams param) {
        return mUserApi.getCouponList(param);
    }

    @Override
    public Observable<CouponListBean> getCouponHistoryList(RequestParams param) {
        return mUserApi.getCouponHistoryList(param);
    }

    @Override
    public Observable<Object> bindWeChat(RequestParams param) {
        return mUserApi.bindWeChat(param);
    }

    /**
     * Banner and splash images share the getBanner endpoint and differ only in the type string
     * passed, "2" here.
     */
    @Override
    public Observable<List<AdBean>> getAdBanner() {
        return mUserApi.getBanner("2");
    }

    /**
     * Same endpoint as getAdBanner, with type "1" instead of "2".
     */
    @Override
    public Observable<List<AdBean>> getSplashPhoto() {
        return mUserApi.getBanner("1");
    }

    @Override
    public Observable<Object> unBindWeChat() {
        return mUserApi.unBindWeChat();
    }

    @Override
    public Observable<CouponCenterListBean> getCouponCenter(RequestParams requestParams) {
        return mUserApi.getCouponCenter(requestParams);
    }

    @Override
    public Observable<String> receiveCoupon(String couponId) {
        return mUserApi.receiveCoupon(couponId);
    }

    @Override
    public Observable<ShareBean> getShareUrl() {
        return mUserApi.getShareUrl();
    }

    @Override
    public Observable<InvationRecordBean> getInvitedRecord() {
        return mUserApi.getInvitedRecord();
    }

    public Observable<UserBean> getUserInfo() {
        return mUserApi.getUserInfo();
    }

    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return mUserApi.getPlatformProtocolRules();
    }

    public Observable<Object> bindWechatMobile(RequestParams param) {
        return null;
    }
}

/*
 * Single access point for user data, combining the server calls in UserRemoteDataSource with the
 * on-device login state in UserLocalDataSource. Most methods forward directly to the remote
 * source. The login-related ones attach side effects so local state follows the server: login and
 * bindWechatMobile store the returned token, getUserInfo caches the whole user, weChatLogin stores
 * both only when a mobile number is present, and logout clears everything once its request ends.
 * These side effects run only when a caller subscribes to the returned Observable.
 */
package com.zalterix.rental.client.repository.user;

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

import java.io.File;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

public class UserRepository {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built repository to
     * threads that read the field without the lock.
     */
    private static volatile UserRepository instance;
    /**
     * Both sources are created together in the private constructor and live as long as the
     * singleton.
     */
    private UserLocalDataSource localSource;
    private UserRemoteDataSource remoteSource;

    private UserRepository() {
        localSource = new UserLocalDataSource();
        remoteSource = new UserRemoteDataSource();
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check under the
     * class lock stops two racing threads from each creating one.
     */
    public static UserRepository getInstance() {

        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;

    }

    public Observable<String> addCarUser(RequestParams params) {
        return remoteSource.addCarUser(params);
    }

    public Observable<Object> bindWeChat(RequestParams params) {
        return remoteSource.bindWeChat(params);
    }

    public Observable<UserBean> bindWechatMobile(RequestParams params, UserBean weChatLoginBean) {
        // keep the returned token locally
        return remoteSource.bindWechatMobile(params, weChatLoginBean).doOnNext(userBean -> {
            if (userBean != null) {
                localSource.saveToken(userBean.getToken());
            }
        });
    }

    /**
     * Purely local: clears the token, cached user and push alias without telling the server.
     */
    public void clearLogin() {
        localSource.clearLogin();
    }

    public Observable<String> deleteCarUser(RequestParams params) {
        return remoteSource.deleteCarUser(params);
    }

    public Observable<ViolationBean> findDeallist(RequestParams params) {
        return remoteSource.findDeallist(params);
    }

    public Observable<ViolationBean> findUndeallist(RequestParams params) {
        return remoteSource.findUndeallist(params);
    }

    public Observable<List<AdBean>> getBanner(String type) {
        return remoteSource.getBanner(type);
    }

    public Observable<CarUserBeanData> getCarUserList() {
        return remoteSource.getCarUserList();
    }

    public Observable<CouponCenterListBean> getCouponCenter(RequestParams params) {
        return remoteSource.getCouponCenter(params);
    }

    public Observable<CouponListBean> getCouponHistoryList(RequestParams params) {
        return remoteSource.getCouponHistoryList(params);
    }

    public Observable<CouponListBean> getCouponList(RequestParams params) {
        return remoteSource.getCouponList(params);
    }

    public Observable<DeliverTypeBean> getDeliveryType() {
        return remoteSource.getDeliveryType();
    }

    public Observable<Boolean> hasNewMessage() {
        return remoteSource.hasNewMessage();
    }

    public Observable<InvationRecordBean> getInvitedRecord() {
        return remoteSource.getInvitedRecord();
    }

    public Observable<MessageCenterListBean> getMessageList(RequestParams params) {
        return remoteSource.getMessageList(params);
    }

    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return remoteSource.getPlatformProtocolRules();
    }

    public Observable<RecommendBean> getRecommend(RequestParams params) {
        return remoteSource.getRecommend(params);
    }

    public Observable<RentalGuideBean> getRentalGuide() {
        return remoteSource.getRentalGuide();
    }

    public Observable<String> getSMSCode(RequestParams params) {
        return remoteSource.getSMSCode(params);
    }

    public Observable<ShareBean> getShareUrl() {
        return remoteSource.getShareUrl();
    }

    public Observable<UserBean> getUserInfo() {
        // cache the fetched user locally
        return remoteSource.getUserInfo().doOnNext(userBean -> {
            if (userBean != null) {
                localSource.saveUser(userBean);
            }
        });
    }

    public Observable<String> hasNewCoupon() {
        return remoteSource.hasNewCoupon();
    }

    /**
     * Answers from the stored token alone, with no network request.
     */
    public boolean isLoggedIn() {
        return localSource.isLoggedIn();
    }

    public Observable<UserBean> login(HashMap<String, String> body) {
        // keep the returned token locally
        return remoteSource.login(body).doOnNext(userBean -> {
            if (userBean != null) {
                localSource.saveToken(userBean.getToken());
            }
        });
    }

    public Observable<String> logout() {
        // doAfterTerminate runs after onComplete or onError, so local login state is cleared even
        // when the server logout fails, and only after subscribers have received the terminal
        // event. It does not run if the subscription is disposed before the request ends, which
        // leaves the stored token in place.
        return remoteSource.logout().doAfterTerminate(new Action() {
            @Override
            public void run() {
                localSource.clearLogin();
            }
        });
    }

    public Observable<String> modifyCarUser(RequestParams params) {
        return remoteSource.modifyCarUser(params);
    }

    public Observable<String> receiveCoupon(String couponId) {
        return remoteSource.receiveCoupon(couponId);
    }

    public Observable<Object> unBindWeChat() {
        return remoteSource.unBindWeChat();
    }

    public Observable<Object> updateUserInfo(File logoFile, int sex) {
        return remoteSource.updateUserInfo(logoFile, sex);
    }

    public Observable<String> viewMessage(String messageId) {
        return remoteSource.viewMessage(messageId);
    }

    public Observable<ViolationDetailBean> violateFindSingle(String violationId) {
        return remoteSource.violateFindSingle(violationId);
    }

    public Observable<UserBean> weChatLogin(RequestParams params) {
        // only a user with a bound mobile counts as logged in
        return remoteSource.weChatLogin(params).doOnNext(userBean -> {
            if (userBean != null && userBean.getMobile() != null) {
                localSource.saveToken(userBean.getToken());
                localSource.saveUser(userBean);
            }
        });
    }

}

/*
 * Combines the remote user service with a local session store. Network calls return Observables,
 * and some of them carry side-effect operators that write the returned token or profile into local
 * storage as items pass through. The session therefore changes only when a subscriber actually
 * receives the result. Login and phone binding store only the token, and profile fetches store the
 * whole profile, which also stores its token. WeChat login stores both only when the user has a
 * mobile number, logout clears the session after the remote call ends either way, and the other
 * calls pass through unchanged.
 */
package com.zalterix.rental.client.module.data.user;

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

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 用户信息相关
 */
public class UserRepository implements UserImpl {

    /**
     * volatile lets the unlocked null check in get() see only a fully built instance.
     */
    private static volatile UserRepository mInstance;

    /**
     * Double-checked locking: the outer check avoids the lock after creation, and the inner check
     * stops two racing threads from both constructing.
     */
    public static UserRepository get() {
        if (mInstance == null) {
            synchronized (UserRepository.class) {
                if (mInstance == null) {
                    mInstance = new UserRepository();
                }
            }
        }

        return mInstance;
    }

    private UserRepository() {
    }

    /**
     * Both delegates live as long as the singleton; the local one holds the in-memory profile, so
     * every caller shares the same cached user.
     */
    private UserRepositoryLocal mLocal = new UserRepositoryLocal();
    private UserRepositoryRemote mRemote = new UserRepositoryRemote();




    /**
     * Login state depends on whether a token is stored, not on whether a profile is cached.
     */
    public boolean isLogin() {
        return mLocal.isLogin();
    }

    public UserBean getUserBeanFromLocal() {
        // Served from memory after the first read; see UserRepositoryLocal.getUserBean for the
        // lazy load.
        return mLocal.getUserBean();
    }

    public void updateUserBeanToLocal(UserBean userBean) {
        // A null user is ignored here, so clearing the profile must go through clearUserBean,
        // which also clears the token.
        if (null != userBean)
            mLocal.setUserBean(userBean);
    }

    public void clearUserBean() {
        // Clears the token and profile locally only; unlike logout() it makes no network call.
        mLocal.logout();
    }


    @Override
    public Observable<UserBean> login(HashMap<String, String> params) {
        // doOnNext runs for each emitted user before the subscriber sees it, and only the token is
        // saved, so the cached profile stays as it was until userInfo() or getUserInfo() refreshes
        // it.
        return mRemote.login(params).doOnNext((UserBean userBean) -> {
            if (userBean != null) {
                mLocal.saveToken(userBean.getToken());
            }
        });
    }

    @Override
    public Observable<String> logout() {
        // doAfterTerminate runs after completion or error, so local state is cleared even when the
        // server call fails; it does not run if the subscriber disposes first.
        return mRemote.logout().doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                mLocal.logout();
            }
        });
    }

    @Override
    public Observable<UserBean> userInfo() {
        // Saving the profile also saves the token it carries, through
        // UserRepositoryLocal.setUserBean.
        return mRemote.userInfo().doOnNext(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean userBean) throws Exception {
                if (userBean != null) {
                    mLocal.setUserBean(userBean);
                }
            }
        });
    }

    @Override
    public Observable<String> getSMSCode(RequestParams params) {
        return mRemote.getSMSCode(params);
    }

    @Override
    public Observable<UserBean> weChatLogin(RequestParams params) {
        return mRemote.weChatLogin(params).doOnNext((UserBean userBean) -> {
            // A user without a mobile number gets nothing stored, so isLogin() stays false until a
            // later call such as bindWechatMobile saves a token.
            if (userBean != null && userBean.getMobile() != null) {
                mLocal.saveToken(userBean.getToken());
                mLocal.setUserBean(userBean);
            }
        });
    }

    @Override
    public Observable<UserBean> bindWechatMobile(RequestParams params, UserBean userBean) {
        // Only the token is saved; the profile cache is left to a later userInfo() or
        // getUserInfo() call.
        return mRemote.bindWechatMobile(params, userBean).doOnNext((UserBean userBean1) -> {
            if (userBean1 != null) {
                mLocal.saveToken(userBean1.getToken());
            }
        });
    }

    @Override
    public Observable<ViolationBean> findUndeallist(RequestParams params) {
        return mRemote.findUndeallist(params);
    }

    @Override
    public Observable<ViolationBean> findDeallist(RequestParams params) {
        return mRemote.findDeallist(params);
    }

    @Override
    public Observable<ViolationDetailBean> violateFindSingle(String violationId) {
        return mRemote.violateFindSingle(violationId);
    }

    @Override
    public Observable<Object> updateUserInfo(File file, int audit) {
        return mRemote.updateUserInfo(file,audit);
    }

    @Override
    public Observable<CouponListBean> getCouponList(RequestParams params) {
        return mRemote.getCouponList(params);
    }

    @Override
    public Observable<CouponListBean> getCouponHistoryList(RequestParams params) {
        return mRemote.getCouponHistoryList(params);
    }

    @Override
    public Observable<Object> bindWeChat(RequestParams params) {
        return mRemote.bindWeChat(params);
    }

    @Override
    public Observable<List<AdBean>> getAdBanner() {
        return mRemote.getAdBanner();
    }

    @Override
    public Observable<List<AdBean>> getSplashPhoto() {
        return mRemote.getSplashPhoto();
    }

    @Override
    public Observable<Object> unBindWeChat() {
        return mRemote.unBindWeChat();
    }

    @Override
    public Observable<CouponCenterListBean> getCouponCenter(RequestParams params) {
        return mRemote.getCouponCenter(params);
    }

    @Override
    public Observable<String> receiveCoupon(String id) {
        return mRemote.receiveCoupon(id);
    }

    @Override
    public Observable<ShareBean> getShareUrl() {
        return mRemote.getShareUrl();
    }

    @Override
    public Observable<InvationRecordBean> getInvitedRecord() {
        return mRemote.getInvitedRecord();
    }

    /**
     * 获取登录用户信息
     * @return
     */
    public Observable<UserBean> getUserInfo() {
        // Same caching as userInfo(), but it goes through the remote getUserInfo call instead.
        return mRemote.getUserInfo().doOnNext((UserBean userBean) -> {
            if (userBean != null) {
                mLocal.setUserBean(userBean);
            }
        });
    }

    /**
     * 获取所有协议
     * @return
     */
    public Observable<List<ProtocolBean>> getPlatformProtocolRules(){
        return mRemote.getPlatformProtocolRules();
    }


}

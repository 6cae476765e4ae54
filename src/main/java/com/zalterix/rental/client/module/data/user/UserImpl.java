package com.zalterix.rental.client.module.data.user;

import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 用户信息相关
 */
public interface UserImpl {

    /**
     * 登录
     *
     * @param params
     * @return
     */
    Observable<UserBean> login(HashMap<String, String> params);

    /**
     * 注销、登出
     *
     * @return
     */
    Observable<String> logout();

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    Observable<String> getSMSCode(RequestParams params);

    /**
     * 获取用户基本信息
     *
     * @return
     */
    Observable<UserBean> userInfo();

    /**
     * 微信登录
     *
     * @param params
     * @return
     */
    Observable<UserBean> weChatLogin(RequestParams params);

    /**
     * 微信登录绑定手机号
     *
     * @param params
     * @param userBean
     * @return
     */
    Observable<UserBean> bindWechatMobile(RequestParams params, UserBean userBean);

    /**
     * 未处理违章列表
     *
     * @param params
     * @return
     */
    Observable<ViolationBean> findUndeallist(RequestParams params);

    /**
     * 处理违章列表
     *
     * @param params
     * @return
     */
    Observable<ViolationBean> findDeallist(RequestParams params);

    /**
     * 获取单独的违章信息
     *
     * @param violationId
     * @return
     */
    Observable<ViolationDetailBean> violateFindSingle(String violationId);

    /**
     * 上传用户信息
     *
     * @param file 图片
     * @param audit  认证类型
     * @return
     */
    Observable<Object> updateUserInfo(File file, int audit);

    /**
     * 获取当前可用优惠券列表
     *
     * @param params
     * @return
     */
    Observable<CouponListBean> getCouponList(RequestParams params);

    /**
     * 获取历史优惠券列表
     *
     * @param params
     * @return
     */
    Observable<CouponListBean> getCouponHistoryList(RequestParams params);

    /**
     * 微信绑定
     *
     * @param params
     * @return
     */
    Observable<Object> bindWeChat(RequestParams params);

    /**
     * 获取广告图
     * @return
     */
    Observable<List<AdBean>> getAdBanner();
    /**
     * 获取闪屏页
     * @return
     */
    Observable<List<AdBean>> getSplashPhoto();

    /**
     * 微信解绑
     *
     * @return
     */
    Observable<Object> unBindWeChat();

    /**
     * 优惠券中心列表
     *
     * @param params
     * @return
     */
    Observable<CouponCenterListBean> getCouponCenter(RequestParams params);

    /**
     * 领取优惠券
     *
     * @param id id为优惠券id
     * @return
     */
    Observable<String> receiveCoupon(String id);

    /**
     * 获取邀请用户的分享链接
     *
     * @return
     */
    Observable<ShareBean> getShareUrl();

    /**
     * 获取邀请记录
     *
     * @return
     */
    Observable<InvationRecordBean> getInvitedRecord();
    
}

/*
 * Declares the Retrofit endpoints for the member side of the app: form and WeChat login, SMS
 * codes, profile read and update, and banners. It also covers message history and unread state,
 * rental guide and platform protocols, and WeChat binding and phone binding. The rest handle the
 * contacts who use the car, available, historical and centre coupons, invitations and sharing,
 * pending and handled traffic violations, delivery options and recommended models. Each call
 * returns an RxJava Observable that sends its request only when subscribed.
 */
package com.zalterix.rental.client.api;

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

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * userInfo and getUserInfo hit different paths, member/getInfo and member/token/user/info/detail,
 * and both yield UserBean. updateUserInfo and updateUserInfoNoAvatar share one path. The first
 * sends a multipart body holding the avatar part, and the second posts with no body. Both pass
 * their Integer-valued settings as query parameters. logout and unBindWeChat also post with no
 * body. getBanner fills the type path segment, so type "1" requests member/advertisement/list/1.
 * violateFindSingle sends its odrSerialNo argument under the query name violateID. receiveCoupon
 * sends id as a single form field.
 */
public interface UserApi {

    /**
     * 获取个人信息
     */
    @GET("member/getInfo")
    Observable<UserBean> userInfo();

    /**
     * 获取用户详情
     */
    @GET("member/token/user/info/detail")
    Observable<UserBean> getUserInfo();


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<UserBean> login(@FieldMap HashMap<String, String> params);


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("member/weChatLogin")
    Observable<UserBean> weChatLogin(@FieldMap RequestParams params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("member/send/msg")
    Observable<String> getSMSCode(@FieldMap RequestParams params);

    /**
     * Banner接口
     */
    @GET("member/advertisement/list/{type}")
    Observable<List<AdBean>> getBanner(@Path("type") String type);

    /**
     * 退出登录
     */
    @POST("member/token/logout")
    Observable<String> logout();

    /**
     * 获取历史消息
     */
    @GET("message/token/messageList")
    Observable<MessageCenterListBean> getMessageList(@QueryMap HashMap<String, String> params);


    /**
     * 查看消息
     */
    @GET("message/token/viewMessage")
    Observable<String> viewMessage(@Query("id") String id);


    /**
     * 是否包含未读消息
     */
    @GET("message/token/hasNewMessage")
    Observable<Boolean> getHasNewMessage();

    /**
     * 获取运营协议
     */
    @GET("member/get/platformprotocolruleone/rentCarGuide")
    Observable<RentalGuideBean> getRentalGuide();

    /**
     * 获取公共的协议
     */
    @GET("member/get/platformprotocolrules")
    Observable<List<ProtocolBean>> getPlatformProtocolRules();

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("member/token/user/info/bindWeChat")
    Observable<Object> bindWeChat(@FieldMap RequestParams params);

    /**
     * 解绑微信
     */
    @POST("member/token/user/info/untieWeChat")
    Observable<Object> unBindWeChat();

    /**
     * 绑定微信的手机号
     */
    @FormUrlEncoded
    @POST("member/bindPhone")
    Observable<UserBean> bindWechatMobile(@FieldMap RequestParams params);

    /*************************************用车人（常用联系人）*************************************/

    /*用车人列表*/
    @GET("member/token/memberContactsList")
    Observable<CarUserBeanData> getCarUserList();

    /*添加用车人*/
    @FormUrlEncoded
    @POST("member/token/addMemberContacts")
    Observable<String> addCarUser(@FieldMap RequestParams requestParams);

    /*删除用车*/
    @FormUrlEncoded
    @POST("member/token/deleteMemberContacts")
    Observable<String> deleteCarUser(@FieldMap RequestParams requestParams);

    /*修改用车人*/
    @FormUrlEncoded
    @POST("member/token/updateMemberContacts")
    Observable<String> modifyCarUser(@FieldMap RequestParams requestParams);

    /**
     * 更新用户信息
     */
    @Multipart
    @POST("member/token/user/info/update")
    Observable<Object> updateUserInfo(@Part MultipartBody.Part file, @QueryMap HashMap<String, Integer> params);

    /**
     * 更新用户信息
     */
    @POST("member/token/user/info/update")
    Observable<Object> updateUserInfoNoAvatar(@QueryMap HashMap<String, Integer> params);

    /**
     * 是否有新的优惠券
     */
    @GET("coupon/token/hasNewCpn")
    Observable<String> hasNewCpn();

    /**
     * 可用优惠券
     */
    @GET("coupon/token/memberCpnList")
    Observable<CouponListBean> getCouponList(@QueryMap HashMap<String, String> params);

    /**
     * 优惠券-历史列表
     */
    @GET("coupon/token/historical")
    Observable<CouponListBean> getCouponHistoryList(@QueryMap HashMap<String, String> params);


    /**
     * 优惠券中心列表
     */
    @GET("coupon/token/couponCenter")
    Observable<CouponCenterListBean> getCouponCenter(@QueryMap HashMap<String, String> params);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("coupon/token/receive")
    Observable<String> receiveCoupon(@Field("id") String id);

    /**
     * //邀请记录
     */
    @GET("activity/token/invitedRecord")
    Observable<InvationRecordBean> getInvitedRecord();

    /**
     * 分享相关信息
     */
    @GET("activity/token/invitingDetail")
    Observable<ShareBean> getShareUrl();


    /**
     * 查询用户一条违章
     */
    @GET("member/token/violatefind/one")
    Observable<ViolationDetailBean> violateFindSingle(@Query("violateID") String odrSerialNo);

    /**
     * 查询用户待处理违章
     */
    @GET("member/token/violatefind/findundeallist")
    Observable<ViolationBean> findUndeallist(@QueryMap HashMap<String, String> params);

    /**
     * 查询用户已处理违章
     */
    @GET("member/token/violatefind/finddeallist")
    Observable<ViolationBean> findDeallist(@QueryMap HashMap<String, String> params);

    /**
     * 获取配送方式
     */
    @GET("member/get/deliverStatus")
    Observable<DeliverTypeBean> getDeliveryType();

    /**
     * 推荐车型
     */
    @GET("vehicle/getRecommendModel")
    Observable<RecommendBean> getRemommend(@QueryMap HashMap<String, String> params);


}

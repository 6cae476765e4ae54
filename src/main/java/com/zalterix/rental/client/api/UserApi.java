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

import k.a.i_2;

import m.b0;

import p.a0.b;
import p.a0.c;
import p.a0.d;
import p.a0.e;
import p.a0.j_2;
import p.a0.m_2;
import p.a0.o_2;
import p.a0.q;
import p.a0.r;
import p.a0.s;

/**
 * userInfo and getUserInfo read different paths but both return UserBean, as do login, weChatLogin
 * and bindWechatMobile. updateUserInfo and updateUserInfoNoAvatar share one path: the first adds a
 * file part, and both send a map whose values must all be Integer. viewMessage and receiveCoupon
 * send their argument under the name "id". violateFindSingle sends its argument under "violateID"
 * whatever the Java parameter is called. getBanner fills the {type} placeholder, so the quoted
 * names must match what the paths and server expect. getCouponList and getCouponHistoryList return
 * the same CouponListBean type, and findUndeallist and findDeallist both return ViolationBean, so
 * the data alone does not tell which list an item came from.
 */
public interface UserApi {

    /**
     * 获取个人信息
     */
    @e("member/getInfo")
    i_2<UserBean> userInfo();

    /**
     * 获取用户详情
     */
    @e("member/token/user/info/detail")
    i_2<UserBean> getUserInfo();


    /**
     * 登录
     */
    @d
    @m_2("member/login")
    i_2<UserBean> login(@c HashMap<String, String> params);


    /**
     * 微信登录
     */
    @d
    @m_2("member/weChatLogin")
    i_2<UserBean> weChatLogin(@c RequestParams params);

    /**
     * 获取验证码
     */
    @d
    @m_2("member/send/msg")
    i_2<String> getSMSCode(@c RequestParams params);

    /**
     * Banner接口
     */
    @e("member/advertisement/list/{type}")
    i_2<List<AdBean>> getBanner(@q("type") String type);

    /**
     * 退出登录
     */
    @m_2("member/token/logout")
    i_2<String> logout();

    /**
     * 获取历史消息
     */
    @e("message/token/messageList")
    i_2<MessageCenterListBean> getMessageList(@s HashMap<String, String> params);


    /**
     * 查看消息
     */
    @e("message/token/viewMessage")
    i_2<String> viewMessage(@r("id") String id);


    /**
     * 是否包含未读消息
     */
    @e("message/token/hasNewMessage")
    i_2<Boolean> getHasNewMessage();

    /**
     * 获取运营协议
     */
    @e("member/get/platformprotocolruleone/rentCarGuide")
    i_2<RentalGuideBean> getRentalGuide();

    /**
     * 获取公共的协议
     */
    @e("member/get/platformprotocolrules")
    i_2<List<ProtocolBean>> getPlatformProtocolRules();

    /**
     * 绑定微信
     */
    @d
    @m_2("member/token/user/info/bindWeChat")
    i_2<Object> bindWeChat(@c RequestParams params);

    /**
     * 解绑微信
     */
    @m_2("member/token/user/info/untieWeChat")
    i_2<Object> unBindWeChat();

    /**
     * 绑定微信的手机号
     */
    @d
    @m_2("member/bindPhone")
    i_2<UserBean> bindWechatMobile(@c RequestParams params);

    /*************************************用车人（常用联系人）*************************************/

    /*用车人列表*/
    @e("member/token/memberContactsList")
    i_2<CarUserBeanData> getCarUserList();

    /*添加用车人*/
    @d
    @m_2("member/token/addMemberContacts")
    i_2<String> addCarUser(@c RequestParams requestParams);

    /*删除用车*/
    @d
    @m_2("member/token/deleteMemberContacts")
    i_2<String> deleteCarUser(@c RequestParams requestParams);

    /*修改用车人*/
    @d
    @m_2("member/token/updateMemberContacts")
    i_2<String> modifyCarUser(@c RequestParams requestParams);

    /**
     * 更新用户信息
     */
    @j_2
    @m_2("member/token/user/info/update")
    i_2<Object> updateUserInfo(@o_2 b0.c file, @s HashMap<String, Integer> params);

    /**
     * 更新用户信息
     */
    @m_2("member/token/user/info/update")
    i_2<Object> updateUserInfoNoAvatar(@s HashMap<String, Integer> params);

    /**
     * 是否有新的优惠券
     */
    @e("coupon/token/hasNewCpn")
    i_2<String> hasNewCpn();

    /**
     * 可用优惠券
     */
    @e("coupon/token/memberCpnList")
    i_2<CouponListBean> getCouponList(@s HashMap<String, String> params);

    /**
     * 优惠券-历史列表
     */
    @e("coupon/token/historical")
    i_2<CouponListBean> getCouponHistoryList(@s HashMap<String, String> params);


    /**
     * 优惠券中心列表
     */
    @e("coupon/token/couponCenter")
    i_2<CouponCenterListBean> getCouponCenter(@s HashMap<String, String> params);

    /**
     * 领取优惠券
     */
    @d
    @m_2("coupon/token/receive")
    i_2<String> receiveCoupon(@b("id") String id);

    /**
     * //邀请记录
     */
    @e("activity/token/invitedRecord")
    i_2<InvationRecordBean> getInvitedRecord();

    /**
     * 分享相关信息
     */
    @e("activity/token/invitingDetail")
    i_2<ShareBean> getShareUrl();


    /**
     * 查询用户一条违章
     */
    @e("member/token/violatefind/one")
    i_2<ViolationDetailBean> violateFindSingle(@r("violateID") String odrSerialNo);

    /**
     * 查询用户待处理违章
     */
    @e("member/token/violatefind/findundeallist")
    i_2<ViolationBean> findUndeallist(@s HashMap<String, String> params);

    /**
     * 查询用户已处理违章
     */
    @e("member/token/violatefind/finddeallist")
    i_2<ViolationBean> findDeallist(@s HashMap<String, String> params);

    /**
     * 获取配送方式
     */
    @e("member/get/deliverStatus")
    i_2<DeliverTypeBean> getDeliveryType();

    /**
     * 推荐车型
     */
    @e("vehicle/getRecommendModel")
    i_2<RecommendBean> getRemommend(@s HashMap<String, String> params);


}

/*
 * Wraps the WeChat open SDK for three requests: app payment, login authorization and the pay-score
 * business view. It also supplies builders for OAuth token and user-info request parameters.
 * getInstance must run first, because it stores the context and creates the IWXAPI that the
 * instance methods use; it does this on every call and replaces both static fields. pay and
 * wxPayScore share the same guards, an installed WeChat and a minimum supported API level, before
 * sending their request. pay also stores the action type in a public static field for later reads.
 */
package com.zalterix.rental.client.pay;

import android.content.Context;
import android.widget.Toast;

import com.zalterix.rental.client.constant.AppConfig;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.net.RequestParams;
import com.torvato.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description: 微信支付
 */
public class WXPayUtils {
    private static Context mContext;

    public static final int TAG_PAY = 1;
    public static final int TAG_RECHARGE = 2;
    /**
     * Public and static, so it holds the tag from the most recent pay call and any class can read
     * or overwrite it.
     */
    public static int actionType;

    public static final String ACESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    public static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?";

    private static volatile WXPayUtils instance;
    private static IWXAPI iwxApi;

    public static RequestParams.Builder getWxBaseParams(){
        return new RequestParams.Builder()
                .putParam("appid", AppConfig.WX_APP_ID)
                .putParam("secret", AppConfig.WX_APP_SECRET);
    }

    /**
     * Builds on the base appid and secret parameters, then adds the authorization_code grant type
     * and the given code.
     */
    public static RequestParams.Builder getAuthorizationCodeParams(String code){
        return getWxBaseParams()
                .putParam("grant_type", "authorization_code")
                .putParam("code", code);
    }

    public static RequestParams.Builder getWxUserParams(String access_token, String openId){
        return new RequestParams.Builder()
                .putParam("access_token", access_token)
                .putParam("openid", openId);

    }

    public static WXPayUtils getInstance(Context context){
        mContext = context;

        // A new IWXAPI is created on each call, even when the singleton already exists, so the
        // context passed last wins.
        iwxApi = WXAPIFactory.createWXAPI(mContext, null);
        if (instance == null) {
            synchronized (WXPayUtils.class) {
                if (instance == null) {
                    instance = new WXPayUtils();
                }
            }
        }

        return instance;
    }

    /**
     * description: 微信支付
     * @param wechatEntity
     */
    public void pay(WechatEntity wechatEntity, int actionType){
        if(wechatEntity == null){
            return;
        }

        WXPayUtils.actionType = actionType;

        // Registers with the app id carried by the order entity, not the configured id that
        // authCode and wxPayScore register with.
        iwxApi.registerApp(wechatEntity.getAppid());
        if (!iwxApi.isWXAppInstalled()){
            ToastUtils.showShort("未安装微信，请先安装微信");
            // A missing WeChat posts PAY_FAIL, while the low-version branch below only shows a
            // toast and posts nothing.
            RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
            return;
        }

        // 微信版本是否支持支付
        boolean is_pay_supported = iwxApi.getWXAppSupportAPI() >= 620823552;
        if (!is_pay_supported) {
            Toast.makeText(mContext, "您当前微信版本过低，请更后进行支付", Toast.LENGTH_SHORT).show();
            return;
        }

        PayReq payReq = new PayReq();
        payReq.appId = wechatEntity.getAppid();
        payReq.partnerId = wechatEntity.getPartnerid();
        payReq.prepayId = wechatEntity.getPrepayid();
        // packageValue is a fixed string; every other field is copied as-is from the entity.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wechatEntity.getNoncestr();
        payReq.timeStamp = wechatEntity.getTimestamp();
        payReq.sign = wechatEntity.getSign();
        iwxApi.sendReq(payReq);
    }

    /**
     * description:微信授权码
     */
    public void authCode() {
        iwxApi.registerApp(AppConfig.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        iwxApi.sendReq(req);
    }

    /**
     * description: 微信支付分
     */
    public void wxPayScore(String query){
        if(query == null){
            return;
        }

        iwxApi.registerApp(AppConfig.WX_APP_ID);

        if (!iwxApi.isWXAppInstalled()){
            ToastUtils.showShort("未安装微信，请先安装微信");
            RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
            return;
        }

        // 微信版本是否支持支付
        boolean is_pay_supported = iwxApi.getWXAppSupportAPI() >= 620823552;
        if (!is_pay_supported) {
            Toast.makeText(mContext, "您当前微信版本过低，请更后进行支付", Toast.LENGTH_SHORT).show();
            return;
        }

        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = "wxpayScoreUse";
        req.query = query;
        iwxApi.sendReq(req);
    }
}

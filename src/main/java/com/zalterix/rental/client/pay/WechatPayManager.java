/*
 * Sends WeChat requests through a shared IWXAPI: getInstance stores the caller's context and
 * builds a new API object on every call, then register asks for a user-info login, pay turns a
 * server-side WechatEntity into a PayReq, and payScore opens the pay-score business view. Both
 * payment methods register an app ID, check that WeChat is installed and new enough, and stop
 * early otherwise.
 */
package com.zalterix.rental.client.pay;

import android.content.Context;
import android.widget.Toast;

import com.zalterix.rental.client.constant.AppConfig;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.torvato.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayManager {
    /**
     * Static and public, written by pay; each call overwrites the value for every reader.
     */
    public static int payType;
    private static volatile WechatPayManager instance;
    private static Context context;
    private static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    // 单例模式
    public static WechatPayManager getInstance(Context context) {
        // Runs on every call, not just the first, so the context and API object from the most
        // recent caller replace earlier ones.
        WechatPayManager.context = context;
        //获取微信API实例
        wxApi = WXAPIFactory.createWXAPI(context, null);

        if (instance == null) {
            synchronized (WechatPayManager.class) {
                if (instance == null) {
                    instance = new WechatPayManager();
                }
            }
        }
        return instance;
    }
    //微信授权登录用的
    public void register() {
        //将应用的appId注册到微信
        wxApi.registerApp(AppConfig.WX_APP_ID);
        com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        req.state = "none";
        //向微信发送请求
        wxApi.sendReq(req);
    }
    // 发起支付
    public void pay(WechatEntity bean, int payType) {
        if (bean == null){
            return;
        }
        // pay registers the app ID carried in the server data, whereas register and payScore use
        // the fixed configured ID.
        this.payType = payType;
        //将应用的appId注册到微信
        wxApi.registerApp(bean.getAppid());
        //判断微信是否安装
        if (!wxApi.isWXAppInstalled()) {
             ToastUtils.show("未安装微信，请先安装微信");
             // A missing WeChat app posts PAY_FAIL, but the version check below only shows a toast
             // and posts no event.
             RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
             return;
        }
        //判断微信版本是否支持微信支付
        if(!(wxApi.getWXAppSupportAPI() >= 620823552)){
             Toast.makeText(context, "您当前微信版本过低，请更后进行支付", Toast.LENGTH_SHORT).show();
             return;
        }
        //创建微信支付对象
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.appId = bean.getAppid();// 应用APPID
        request.partnerId = bean.getPartnerid();// 商户号
        request.prepayId = bean.getPrepayid();// 预支付订单号
        request.packageValue = "Sign=WXPay";// 固定值Sign=WXPay
        request.nonceStr = bean.getNoncestr();// 随机字符串
        request.timeStamp = bean.getTimestamp();// 时间戳
        request.sign = bean.getSign();// 签名

        //发起支付
        wxApi.sendReq(request);//向微信发送请求
    }

    public void payScore(String data) {
        // Null data returns without a request or PayEvent.
        if (data == null) return;
        //将应用的appId注册到微信
        wxApi.registerApp(AppConfig.WX_APP_ID);
        //判断微信是否安装
        if (!wxApi.isWXAppInstalled()) {
             ToastUtils.show("未安装微信，请先安装微信");
             RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
             return;
        }
        //判断微信版本是否支持微信支付
        if(!(wxApi.getWXAppSupportAPI() >= 620823552)){
             Toast.makeText(context, "您当前微信版本过低，请更后进行支付", Toast.LENGTH_SHORT).show();
             return;
        }
        //创建微信支付分请求对象
        WXOpenBusinessView.Req request = new WXOpenBusinessView.Req();
        // The data string is passed as-is as the query of the business view request.
        request.businessType = "wxpayScoreEnable";
        request.query = data;

        wxApi.sendReq(request);//向微信发送请求
    }

}

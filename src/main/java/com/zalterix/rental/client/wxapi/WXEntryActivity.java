/*
 * Handles WeChat's callback intents for this app: the SDK's handleIntent parses each intent and
 * calls onResp on this activity, and onResp turns the result into a PayEvent posted on RxBus. The
 * page finishes right after handling, whether the intent came to onCreate or to onNewIntent, and
 * whatever handleIntent returns. This differs from WXPayEntryActivity, which stays open until a
 * response arrives.
 */
package com.zalterix.rental.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.rental.client.constant.AppConfig;
import com.zalterix.rental.client.event.PayEvent;

/**
 * 微信回调页：微信授权（SendAuth，WechatPayManager.register 发起）的结果经此页转成 PayEvent，
 * 成功为 AUTH_SUCCESS（obj1 为授权 code），否则为 AUTH_FAIL；登录、个人资料、订单详情页订阅它。
 * 开通微信支付分（WXOpenBusinessView，WechatPayManager.payScore 发起）的结果为 PAY_SCORE_SUCCESS / PAY_SCORE_FAIL，
 * 订单详情页收到成功后再次免押
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
        // handleIntent calls onReq or onResp on this handler before it returns, so the event is
        // already posted when finish runs.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest callback, not the one that first
        // created the page.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests sent from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Open-business-view results are checked first and return early. ERR_OK maps to
        // PAY_SCORE_SUCCESS, and every other errCode, including a user cancel, maps to
        // PAY_SCORE_FAIL.
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            RxBus.get().post(new PayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? PayEvent.PAY_SCORE_SUCCESS : PayEvent.PAY_SCORE_FAIL));
            return;
        }
        // Any other response type posts no event, so nothing waiting on the bus is notified.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast holds because the type was checked as COMMAND_SENDAUTH above. The
            // authorization code travels as obj1 for the subscriber to send on.
            RxBus.get().post(new PayEvent(PayEvent.AUTH_SUCCESS, ((SendAuth.Resp) resp).code));
        } else {
            RxBus.get().post(new PayEvent(PayEvent.AUTH_FAIL));
        }
    }
}

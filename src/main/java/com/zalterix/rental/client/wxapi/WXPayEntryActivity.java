/*
 * Receives the results of WeChat payments and posts them as PayEvents on RxBus. The page closes
 * from onCreate or onNewIntent only when handleIntent rejects the intent. Otherwise the SDK calls
 * onResp, which posts the event and closes the page.
 */
package com.zalterix.rental.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.rental.client.constant.AppConfig;
import com.zalterix.rental.client.event.PayEvent;

/**
 * 微信支付回调：微信按此固定类名打开本页，带回 WechatPayManager.pay 发起的支付结果。
 * 结果以 PayEvent 发给等待它的页面（1 支付成功，其余为 2 支付失败），随即关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the auth callback page, this uses the two-argument factory.
        api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
        // 不是微信带来的结果：没有可处理的，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The same rule applies when the running page is handed a new intent.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses produce an event: ERR_OK gives PAY_SUCCESS and any other code gives
        // PAY_FAIL. Other response types close the page silently.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.get().post(new PayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? PayEvent.PAY_SUCCESS : PayEvent.PAY_FAIL));
        }
        // The page finishes after every response, so it never lingers after a callback.
        finish();
    }
}

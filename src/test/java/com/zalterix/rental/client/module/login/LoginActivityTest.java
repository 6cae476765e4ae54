/*
 * Drives the login screen against the stub server through SMS code login, WeChat login and the
 * checks that refuse a request. open builds LoginActivity from the Intent LoginActivity.launch
 * fires; requestCode types a number, taps get-code and reads the issued code back from the server;
 * logIn types a code and taps login. WeChat replies are injected by building WXEntryActivity with
 * the Intent weChatReply assembles, after which the login screen reacts. Outcomes are read from
 * the server's members and call log, the saved token, the cached user, toasts, dialogs and started
 * activities.
 */
package com.zalterix.rental.client.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.bind.BindMobileActivity;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.zalterix.rental.client.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/**
 * Log in with a mobile number and an SMS code; log in with WeChat, whose reply comes
 * back through the app's callback activity; the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Lets tests read issued SMS codes, members and the recorded calls.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Opens the screen with the Intent LoginActivity.launch builds. */
    private static LoginActivity open() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The Intent WeChat sends back to the app's callback activity: the reply's extras plus the
     * sender's token, package and checksum, which the SDK's handleIntent verifies.
     */
    private static Intent weChatReply(Context context, BaseResp resp) {
        Bundle extras = new Bundle();
        // The response writes its fields into the bundle, which becomes the Intent's extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The checksum extra is computed from the same content, SDK version and package put in the
        // other extras, so a change to any of those must be passed here as well.
        return new Intent(context, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
    }

    /** Types the mobile, taps get-code and waits for the server to issue it; returns the code. */
    private String requestCode(LoginActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        activity.findViewById(R.id.tv_code).performClick();
        // Both conditions must hold: the server has a code for the number and the screen has shown
        // its success toast, so the request has completed on both sides.
        TestServer.waitFor(() -> server.smsCode(mobile) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return server.smsCode(mobile);
    }

    /** Types the code and taps login. */
    private static void logIn(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void logsInWithSmsCodeStoresTokenAndUserAndCloses() {
        LoginActivity activity = open();
        // the agreement link opens the first of the server's rules, the user agreement
        TextView agree = activity.findViewById(R.id.tv_agree_protocol);
        Spanned text = (Spanned) agree.getText();
        // The click is retried inside the wait because the link opens nothing until the rules have
        // loaded; index 0 is the first clickable span in the text.
        TestServer.waitFor(() -> {
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agree);
            // peek leaves the Intent queued, so getNextStartedActivity below still returns it.
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(server.getHost() + "h5/protocol/user", shadowOf(activity).getNextStartedActivity().getStringExtra("WEB_URL"));

        // The wrong-code test shows this number has no member beforehand, so a successful login
        // also creates one.
        logIn(activity, requestCode(activity, "13612345678"));

        // Waiting on isFinishing covers the asynchronous login before the stored state is checked.
        TestServer.waitFor(activity::isFinishing);
        assertNotNull(server.member("13612345678"));
        assertEquals(server.member("13612345678").token, RetrofitRequestTool.getToken());
        UserBean stored = CacheUtils.getObject("USER_BEAN", UserBean.class);
        assertEquals("13612345678", stored.getMobile());
        // the push service now addresses this device by the member's id
        assertEquals(server.member("13612345678").id, JPushInterface.getAlias());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndShown() {
        LoginActivity activity = open();
        String code = requestCode(activity, "13612345678");
        // Picks whichever of the two codes differs from the issued one, so the attempt is always
        // wrong.
        logIn(activity, code.equals("000000") ? "111111" : "000000");

        TestServer.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No token is saved, and no member is created for the number.
        assertNull(RetrofitRequestTool.getToken());
        assertNull(server.member("13612345678"));
    }

    @Test
    public void disabledAccountAnswerOpensTheContactDialogWithTheServerMessage() {
        LoginActivity activity = open();
        // The server answers this number as a disabled account; its message becomes the dialog
        // title and the confirm button offers contact.
        logIn(activity, requestCode(activity, "13700137000"));

        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResultAlertDialog);
        ResultAlertDialog dialog = (ResultAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号已被停用，请联系客服", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("联系客服", ((TextView) dialog.findViewById(R.id.dialog_confirm_button)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(RetrofitRequestTool.getToken());
    }

    @Test
    public void weChatReplyForAnUnboundWeChatOpensBindMobile() {
        LoginActivity activity = open();
        activity.findViewById(R.id.iv_wechat).performClick();
        // Idling runs the work the WeChat click posted before the reply is injected.
        shadowOf(Looper.getMainLooper()).idle();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The stub server answers code new-wechat with openId wx-new-wechat and no mobile, as
        // asserted below.
        resp.code = "new-wechat";
        resp.state = "none";
        // Only create is run on the callback activity; from there the reply must reach the login
        // screen.
        Robolectric.buildActivity(WXEntryActivity.class, weChatReply(activity, resp)).create();

        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        // The unbound user travels to the binding screen as the PARAMS extra, and the login screen
        // stays open.
        UserBean unbound = next.getParcelableExtra("PARAMS");
        assertEquals("wx-new-wechat", unbound.getOpenId());
        assertNull(unbound.getMobile());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatRefusalIsShownAndNothingIsSent() {
        LoginActivity activity = open();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A denied authorization must show a toast and never call the WeChat login endpoint, which
        // is checked through the server's call log.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        Robolectric.buildActivity(WXEntryActivity.class, weChatReply(activity, resp)).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(server.getState().calls.contains("POST v1/member/weChatLogin"));
    }

    @Test
    public void malformedMobileGetsNoCode() {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("12345678901");
        activity.findViewById(R.id.tv_code).performClick();
        // The number has eleven digits but fails the screen's check, so a toast is shown and no
        // code is issued on the server.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("12345678901"));
    }
}

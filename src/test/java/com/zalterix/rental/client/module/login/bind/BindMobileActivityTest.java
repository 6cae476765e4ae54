/*
 * Covers binding a mobile number after a WeChat login that returned none. The test builds
 * LoginActivity, gets the unbound user by calling UserRepository.weChatLogin directly with code
 * new-wechat, and starts BindMobileActivity from the login screen. It then requests an SMS code,
 * reads it back from the stub server and submits it. Finally it checks the new member, the saved
 * token, the toast and that both screens finish.
 */
package com.zalterix.rental.client.module.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.repository.user.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * Bind a mobile number to a WeChat account that has none; the login screen closes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void bindsMobileStoresTheLoginAndClosesLogin() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.launch(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the WeChat login answer for a WeChat without a mobile, as LoginActivity hands it on
        UserBean weChatUser = UserRepository.getInstance()
                .weChatLogin(new RequestParams.Builder().putParam("code", "new-wechat").build()).blockingFirst();
        // Started from the login screen instead of a bare activity, which is what makes
        // login.isFinishing meaningful at the end.
        BindMobileActivity.start(login, weChatUser);
        Intent intent = shadowOf(login).getNextStartedActivity();
        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13612345678");
        activity.findViewById(R.id.tv_code).performClick();
        // Waits until the server has issued the code and the success toast has shown.
        TestServer.waitFor(() -> server.smsCode("13612345678") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.smsCode("13612345678"));
        activity.findViewById(R.id.tv_login).performClick();

        TestServer.waitFor(activity::isFinishing);
        // The member now found under the number carries the WeChat openId, showing the binding
        // joined the two.
        State.Member member = server.member("13612345678");
        assertEquals("wx-new-wechat", member.openId);
        assertEquals(member.token, RetrofitRequestTool.getToken());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding also finishes the login screen that started it.
        assertTrue(login.isFinishing());
    }
}

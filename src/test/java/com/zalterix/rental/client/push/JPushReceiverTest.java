package com.zalterix.rental.client.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/**
 * J67: the push service addresses this device by the member's id, set when they log in (removed
 * when they log out, see SettingActivityTest); the app's receiver and service are the ones the push
 * service reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void loginSetsTheMembersAlias() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.launch(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        login.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800138000"));
        login.findViewById(R.id.tv_login).performClick();
        TestServer.waitFor(login::isFinishing);

        assertEquals(server.member("13800138000").id, JPushInterface.getAlias());
        // log-out removes it: SettingActivityTest
    }

    @Test
    public void thePushServiceReachesTheAppsReceiverAndService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(JPushReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).hasReceiverForIntent(push));

        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(JPushService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
        assertNull(Robolectric.buildService(JPushService.class, bind).create().get().onBind(bind));
    }
}

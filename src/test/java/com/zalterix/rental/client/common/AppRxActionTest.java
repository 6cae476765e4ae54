/*
 * Checks what happens when the server has dropped the client's token. After a seeded login, the
 * token is removed from the stub server's state and a screen that loads data is opened. The test
 * waits until that screen starts the login screen. It then expects a toast with the expired-login
 * text, no token held by the request tool and no cached user bean.
 */
package com.zalterix.rental.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.order.submit.caruser.CarUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * When the server no longer knows the stored token, the next request clears the login and
 * opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRxActionTest {

    @Test
    public void staleTokenClearsLoginAndOpensLogin() {
        StubServer server = TestServer.start();
        TestServer.login();
        assertEquals("13800138000", CacheUtils.getObject("USER_BEAN", UserBean.class).getMobile());
        // The token is removed only after login has stored it, so the client still sends a token
        // the server no longer knows.
        server.getState().tokens.remove("seed-token-13800138000"); // the session ends on the server

        // any screen's next request, here the driver list
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CarUserActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CarUserActivity activity = Robolectric.buildActivity(CarUserActivity.class, intent).setup().get();

        // peek leaves the Intent in place, so the next line can still take it with
        // getNextStartedActivity.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(RetrofitRequestTool.getToken());
        assertNull(CacheUtils.getObject("USER_BEAN", UserBean.class));
    }
}

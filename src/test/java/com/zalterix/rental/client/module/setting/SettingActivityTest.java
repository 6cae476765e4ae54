/*
 * Checks the settings screen against a stub server started before each test: the version row and
 * its toast, whether sign-out shows for the login state, and what logging out clears. Each test
 * opens the screen through open(), which takes the Intent that SettingActivity.start really fires
 * from a plain host activity. click() runs the main looper so that posted work and toasts have
 * happened before the asserts. The logout test then shows that once the token is cleared, the next
 * authenticated call, made by the profile screen, lands on login.
 */
package com.zalterix.rental.client.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.personal.PersonalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/**
 * The settings screen as the Mine tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A fresh server per test; the logout test reads its token table from here.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /**
     * Replaying the Intent that start() fires, rather than building one by hand, makes the test
     * fail if start() changes its target or extras.
     */
    static SettingActivity open() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(mine);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // performClick only queues toasts and posted runnables, and idling the main looper runs
        // them before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void versionRowShowsTheVersionAndThatItIsTheLatest() {
        SettingActivity activity = open();
        assertEquals("当前版本：2.1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        click(activity.findViewById(R.id.ll_setting_version));
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutRevokesTheTokenAndClearsTheUserAndPushAliasThenTokenCallsGoToLogin() {
        UserBean user = TestServer.login();
        assertEquals("U1001", JPushInterface.getAlias());
        SettingActivity activity = open();
        View signOut = activity.findViewById(R.id.btn_sing_out);
        assertEquals(View.VISIBLE, signOut.getVisibility());

        click(signOut);
        // Sign-out talks to the stub server asynchronously, so the button turning GONE is the sign
        // that the response has been handled.
        TestServer.waitFor(() -> signOut.getVisibility() == View.GONE);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.getState().tokens.containsKey("seed-token-13800138000"));
        // cleared once the request has ended: token, then user and push alias
        TestServer.waitFor(() -> JPushInterface.getAlias() == null);
        assertNull(RetrofitRequestTool.getToken());
        assertNull(CacheUtils.getObject("USER_BEAN", UserBean.class));

        // the next call made with the token (the profile reloads as it shows) opens login
        ActivityController<PersonalActivity> profile = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("KEY_USER_BEAN", user)).setup();
        PersonalActivity personal = profile.get();
        // The profile reload is asynchronous; waiting for any started activity keeps the login
        // assertion from running before the server has rejected the token.
        TestServer.waitFor(() -> shadowOf(personal).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        assertEquals(personal.getString(R.string.token_invalid), ShadowToast.getTextOfLatestToast());
        profile.destroy();
    }

    @Test
    public void signOutIsHiddenWhenLoggedOut() {
        // No TestServer.login() call here, so the screen opens logged out and the button is GONE
        // without any click.
        assertEquals(View.GONE, open().findViewById(R.id.btn_sing_out).getVisibility());
    }
}

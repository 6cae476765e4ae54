/*
 * Builds MainActivity from the Intent that MainActivity.start makes, selects its third tab, and
 * finds the MineFragment among the fragment manager's fragments. Each test then taps the tab's
 * views and compares the class of the screen each tap starts. Member data comes from the test
 * server; tests alter it before opening, or, in the certification test, before a pause and resume.
 * tap() drains earlier started Intents first, so each assertion sees only what one click opened.
 */
package com.zalterix.rental.client.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;
import com.zalterix.rental.client.module.customer.CustomerServiceActivity;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.messagecenter.MessageCenterActivity;
import com.zalterix.rental.client.module.personal.PersonalActivity;
import com.zalterix.rental.client.module.setting.SettingActivity;
import com.zalterix.rental.client.module.violation.ViolationActivity;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The Mine tab of the main screen shows the account from the server and opens each of its
 * entries; logged out, the entries that need an account open login instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private StubServer server;
    private ActivityController<MainActivity> main;
    private MainActivity host;
    private MineFragment mine;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Every test calls open(), so main is set by the time this runs.
        main.pause().stop().destroy();
    }

    /** The main screen as the launcher opens it, then its Mine tab. */
    private void open() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(launcher);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        host = main.get();
        ((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the MineFragment out of the manager's list; mine stays null if the tab added none.
        for (Fragment tab : host.getSupportFragmentManager().getFragments())
            if (tab instanceof MineFragment) mine = (MineFragment) tab;
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it opens (null if none), passing over screens started before. */
    private Intent tap(View view) {
        while (shadowOf(host).getNextStartedActivity() != null) ;
        // The loop above consumes one queued Intent per call until none remain. The Intent read
        // after idling therefore comes only from this click, and null means nothing started.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent tap(int id) {
        return tap(mine.getView().findViewById(id));
    }

    private static String screen(Intent intent) {
        // Maps a missing Intent to null, so screen(tap(...)) can be compared without a null check.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheAccountAndOpensEachEntry() {
        TestServer.login();
        open();
        // The name arrives only after the profile request completes, so the test waits for it
        // before checking anything.
        TestServer.waitFor(() -> "张三".equals(text(R.id.tv_username)));
        assertEquals("已认证", text(R.id.tv_to_auth));
        // the seeded member has an unread message
        TestServer.waitFor(() -> shadowOf(mine.mTitle.getRightImageButton().getDrawable()).getCreatedFromResId() == R.drawable.ic_my_message_red);

        Intent profile = tap(R.id.ll_user_info);
        assertEquals(PersonalActivity.class.getName(), screen(profile));
        // The profile screen receives the member as KEY_USER_BEAN, identified here by its mobile
        // number.
        assertEquals("13800138000", ((UserBean) profile.getParcelableExtra("KEY_USER_BEAN")).getMobile());
        assertEquals(CouponActivity.class.getName(), screen(tap(R.id.tv_coupon)));
        assertEquals(ViolationActivity.class.getName(), screen(tap(R.id.tv_violation)));
        assertEquals(CustomerServiceActivity.class.getName(), screen(tap(R.id.tv_service)));
        assertEquals(SettingActivity.class.getName(), screen(tap(R.id.tv_setting)));
        assertEquals(MessageCenterActivity.class.getName(), screen(tap(mine.mTitle.getRightImageButton())));
        // fully certified: the label opens nothing
        assertNull(tap(R.id.tv_to_auth));

        // The invite page starts only after a server reply. The tap's own result is therefore
        // ignored, and the test waits for the queued Intent.
        tap(R.id.tv_share);
        TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent invite = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), screen(invite));
        assertEquals("邀请好友", invite.getStringExtra("WEB_TITLE"));
        assertEquals("邀请记录", invite.getStringExtra("WEB_RIGHT_TEXT"));
        // The URL ends with the member's invite code exactly as the server stores it.
        assertEquals(server.getHost() + "h5/invite?code=" + server.member("13800138000").inviteCode, invite.getStringExtra("WEB_URL"));
    }

    @Test
    public void loggedOutShowsNoAccountAndSendsTheAccountEntriesToLogin() {
        open();
        assertEquals("未登录", text(R.id.tv_username));
        // Logged out, the certification label is hidden.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_to_auth).getVisibility());

        assertEquals(LoginActivity.class.getName(), screen(tap(R.id.ll_user_info)));
        assertEquals(LoginActivity.class.getName(), screen(tap(R.id.tv_coupon)));
        // settings and customer service need no account
        assertEquals(SettingActivity.class.getName(), screen(tap(R.id.tv_setting)));
        assertEquals(CustomerServiceActivity.class.getName(), screen(tap(R.id.tv_service)));
    }

    @Test
    public void theCertificationLabelOpensTheFirstUnfinishedCheck() {
        // Setting both certification statuses to 0 before login makes the label read unverified.
        server.member("13800138000").certStatus = 0;
        server.member("13800138000").driverCertStatus = 0;
        TestServer.login();
        open();
        TestServer.waitFor(() -> "未认证".equals(text(R.id.tv_to_auth)));
        assertEquals(IdCardAuthenticationActivity.class.getName(), screen(tap(R.id.tv_to_auth)));

        // back on the tab once the ID card is verified
        server.member("13800138000").certStatus = 1;
        // Pausing and resuming makes the tab reload the member, which is now ID-verified.
        main.pause().resume();
        // The reload is asynchronous, so each attempt inside the wait taps again until the label
        // leads to the driver-licence check.
        TestServer.waitFor(() -> DriverLicenseAuthenActivity.class.getName().equals(screen(tap(R.id.tv_to_auth))));
    }
}

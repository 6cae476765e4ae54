/*
 * Drives the launcher activity through both launch paths against a stub server started before each
 * test. With IS_FIRST_INSTALL unset, the agreement dialog appears. Its two text links open the web
 * screen with either server-supplied URLs or bundled asset pages. Confirming stores the flag and
 * moves on through the countdown to main, while cancel finishes without storing it. With the flag
 * preset, the ad picture loads and the skip label counts down to main; tapping skip goes there at
 * once, and tapping the ad starts main and then the ad page. The helpers wait on asynchronous
 * dialog, label and Intent changes.
 */
package com.zalterix.rental.client.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import stubserver.StubServer;

/**
 * The first launch's agreements (the server's, or the bundled pages), accept or quit;
 * a later launch's ad with its skip countdown, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Launches the app as the launcher does (the manifest's launcher activity). */
    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Every test relies on this launch, so it fails early if the manifest's launcher is not
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog agreements() {
        // The dialog shows only after the server config arrives, so this waits until the latest
        // dialog both exists and is showing.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the n-th link of the dialog's text and returns the page it opens. */
    private static Intent tapLink(SplashActivity activity, Dialog dialog, int n) {
        TextView content = dialog.findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        // The span's onClick is called directly with the content view. The index n follows the
        // array getSpans returns, and the assertions pin 0 to the privacy link and 1 to the user
        // agreement.
        text.getSpans(0, text.length(), ClickableSpan.class)[n].onClick(content);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    /** The skip label showing n seconds left. */
    private static String countdown(Context context, int n) {
        // The skip string plus the seconds string is used as one format pattern, filled with n;
        // with n = 2 it gives the label for two seconds left. It must match the activity's own
        // formatting, or the waits below never end.
        return String.format(context.getString(R.string.skip) + context.getString(R.string.second), n);
    }

    private static Intent nextScreen(SplashActivity activity) {
        // peek leaves the Intent queued, so getNextStartedActivity can pop it once it has
        // appeared.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsServersAgreementsAndAcceptGoesOnToMain() {
        SplashActivity activity = launch();
        Dialog dialog = agreements();
        assertEquals("示例出行隐私政策及用户协议声明", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        Intent privacy = tapLink(activity, dialog, 0);
        assertEquals("隐私政策", privacy.getStringExtra("WEB_TITLE"));
        assertEquals(server.getHost() + "h5/protocol/privacy", privacy.getStringExtra("WEB_URL"));
        assertEquals("用户服务协议", tapLink(activity, dialog, 1).getStringExtra("WEB_TITLE"));

        dialog.findViewById(R.id.dialog_confirm_button).performClick();

        // Confirming writes the flag, which sends later launches down the ad path instead of the
        // dialog.
        assertTrue(CacheUtils.getBoolean("IS_FIRST_INSTALL"));
        assertFalse(dialog.isShowing());
        TextView jump = activity.findViewById(R.id.tv_jump);
        // Seeing two seconds left shows the countdown has started before the main Intent is
        // awaited.
        TestServer.waitFor(() -> jump.getText().toString().equals(countdown(activity, 2)));
        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Comparing with the stub config's system qq shows the config the server returned was
        // cached as SYSTEM_BEAN.
        assertEquals(server.getState().config.getJSONObject("system").getString("qq"),
                CacheUtils.getObject("SYSTEM_BEAN", SystemBean.class).getQq());
    }

    @Test
    public void quitFinishesWithoutStoringTheFlag() {
        SplashActivity activity = launch();
        agreements().findViewById(R.id.dialog_cancel_button).performClick();

        assertTrue(activity.isFinishing());
        // getBoolean reads false because cancel never stored the flag.
        assertFalse(CacheUtils.getBoolean("IS_FIRST_INSTALL"));
    }

    @Test
    public void withoutServerAgreementsTheBundledPagesAreLinked() throws Exception {
        // Emptying the stub config's protocols list makes the dialog link the bundled asset pages
        // instead.
        server.getState().config.put("protocols", new JSONArray());
        SplashActivity activity = launch();
        Dialog dialog = agreements();

        assertEquals("file:///android_asset/private_protocol.html", tapLink(activity, dialog, 0).getStringExtra("WEB_URL"));
        assertEquals("file:///android_asset/user_protocol.html", tapLink(activity, dialog, 1).getStringExtra("WEB_URL"));
        // read() returns -1 on an empty stream, so a positive first byte shows each linked asset
        // exists and has content.
        for (String page : new String[]{"user_protocol.html", "private_protocol.html"}) {
            try (InputStream in = activity.getAssets().open(page)) {
                assertTrue(in.read() > 0);
            }
        }
    }

    /** A later launch (agreements accepted before), once the server's ad picture shows. */
    private static SplashActivity laterLaunchShowingAd() {
        // Presetting the flag takes the later-launch path, with no agreement dialog.
        CacheUtils.putBoolean("IS_FIRST_INSTALL", true);
        SplashActivity activity = launch();
        ImageView ad = activity.findViewById(R.id.iv_ad);
        // The ad picture loads asynchronously, so a drawable being set marks it as shown.
        TestServer.waitFor(() -> ad.getDrawable() != null);
        return activity;
    }

    @Test
    public void laterLaunchShowsTheAdCountsDownAndOpensMainOnHome() {
        SplashActivity activity = laterLaunchShowingAd();
        TextView jump = activity.findViewById(R.id.tv_jump);
        // Waiting for one second left checks that the label keeps ticking after two before main
        // opens.
        TestServer.waitFor(() -> jump.getText().toString().equals(countdown(activity, 1)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(activity)).setup().get();
        assertTrue(activity.isFinishing());
        // No dialog is shown on this path at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void skipGoesToMainAtOnce() {
        CacheUtils.putBoolean("IS_FIRST_INSTALL", true);
        SplashActivity activity = launch();
        // Clicked without waiting for the ad picture, so skip works even before it loads.
        activity.findViewById(R.id.tv_jump).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheAdOpensMainThenTheAdPage() {
        SplashActivity activity = laterLaunchShowingAd();
        activity.findViewById(R.id.iv_ad).performClick();

        // the latest started first: the ad page, opened over Main
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The ad URL, like the agreement URLs, is built on the stub server's host.
        assertEquals(server.getHost() + "h5/ad/1", page.getStringExtra("WEB_URL"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Covers the customer service screen. setUp starts the stub server and caches its system config
 * under SYSTEM_BEAN, the source of the contact details. open builds the screen from the Intent
 * that CustomerServiceActivity.start fires. The FAQ list and contact fields are filled after
 * requests, so tests wait on the adapter count or a field's text before asserting. They idle the
 * main looper where a click leads on to a dialog or a started activity.
 */
package com.zalterix.rental.client.module.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A FAQ item opens its answer in WebActivity. The contacts come from the system config;
 * copying the WeChat id fills the clipboard, calling opens the dialer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    /**
     * Kept so tests can build expected URLs from the host and edit the served config.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // the system config the splash screen caches at start
        CacheUtils.putObject("SYSTEM_BEAN", CommonRepository.getInstance().getSysList().blockingFirst());
    }

    /** Opens the screen from the Intent CustomerServiceActivity.start builds (Home / Mine). */
    private static CustomerServiceActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerServiceActivity.start(home);
        return Robolectric.buildActivity(CustomerServiceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void faqItemOpensItsAnswer() {
        CustomerServiceActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_common_problem);
        // Four FAQ items are seeded; layout runs after the wait so all four rows are built.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Row 1 is the second FAQ; its title and its host-relative answer path travel as WEB_TITLE
        // and WEB_URL.
        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("押金什么时候退还？", web.getStringExtra("WEB_TITLE"));
        assertEquals(server.getHost() + "h5/faq/2", web.getStringExtra("WEB_URL"));
    }

    @Test
    public void copiesTheWechatIdAndCallsTheHotline() {
        CustomerServiceActivity activity = open();
        TextView wechat = activity.findViewById(R.id.tv_service_wechat);
        // The WeChat id appears once the contacts are bound, so the test waits for it before
        // checking the hotline.
        TestServer.waitFor(() -> "ludao_kefu".equals(wechat.getText().toString()));
        assertEquals("400-000-1234", ((TextView) activity.findViewById(R.id.tv_service_phone)).getText().toString());

        activity.findViewById(R.id.ll_service_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ludao_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Runs posted main-thread work before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ll_service_phone).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only confirming the dialog starts the dial Intent; ACTION_DIAL with a tel: URI opens the
        // dialer without placing a call.
        confirm.findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());
    }

    @Test
    public void aContactTheConfigLacksIsHidden() {
        // The edit is made while holding the state object's lock, so it does not interleave with
        // the server reading that state.
        synchronized (server.getState()) {
            server.getState().config.getJSONObject("system").put("qq", "");
        }
        CustomerServiceActivity activity = open();
        TextView wechat = activity.findViewById(R.id.tv_service_wechat);
        TestServer.waitFor(() -> "ludao_kefu".equals(wechat.getText().toString()));
        // An empty qq value hides the QQ row while the WeChat row stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_service_qq).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_service_wechat).getVisibility());
    }
}

/*
 * Opens the agreement list the way settings does, by clicking its agreement row and replaying the
 * Intent that click started. The test then waits for the stub server's list to load and taps the
 * second row. The browser Intent that tap starts is checked for its title and for a URL built on
 * the stub server's host.
 */
package com.zalterix.rental.client.module.setting.protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.setting.SettingActivity;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The platform agreements, listed from the server, each opening in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void agreementsAreListedAndOneOpensInTheBrowser() {
        // Started inside the test because its host is part of the expected URL.
        StubServer server = TestServer.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_aggreement_rules).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_protocol);
        // The items arrive asynchronously, and three is the count this test expects from the stub
        // server.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView is not laid out here on its own. Measuring and laying it out in a 1000 by
        // 2000 box creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("用户服务协议", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("隐私政策", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("WEB_TITLE"));
        assertEquals(server.getHost() + "h5/protocol/privacy", web.getStringExtra("WEB_URL"));
    }
}

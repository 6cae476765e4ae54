/*
 * Follows the path from the invite page to the invitation record. WebActivity.startWithRightText
 * builds the share page with a right title, and clicking that title must start
 * InvationRecordActivity. The record's list, loaded from the stub server, is then laid out and
 * read. Its first row is a header with the activity period and invited count, followed by one row
 * per invited member with the number masked.
 */
package com.zalterix.rental.client.module.invationrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The invite page's right title "邀请记录" opens the invitation record, which lists the
 * members the server says were invited.
 */
@RunWith(RobolectricTestRunner.class)
public class InvationRecordActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    @Test
    public void rightTitleOfTheInvitePageOpensTheRecordOfInvitedMembers() {
        // the Intent HomeFragment.showShareUrl builds
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startWithRightText(home, home.getString(R.string.share),
                server.getHost() + "h5/invite?code=INV1001", "邀请记录");
        // The Intent captured from home is replayed by hand, since Robolectric does not start the
        // recorded activity itself.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        CommonTitleBar title = web.findViewById(R.id.title);
        assertEquals("邀请记录", title.getRightTextView().getText().toString());
        title.getRightTextView().performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(InvationRecordActivity.class.getName(), next.getComponent().getClassName());

        InvationRecordActivity record = Robolectric.buildActivity(InvationRecordActivity.class, next).setup().get();
        RecyclerView list = record.findViewById(R.id.rv_invation_list);
        // Three items: the header plus the two invited members.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String header = ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString();
        // The header is passed as the failure message so a mismatch shows the whole string; only
        // its prefix and suffix are fixed, leaving the period text between them free.
        assertTrue(header, header.startsWith("活动时间：") && header.endsWith("已邀请 2 人"));
        // Numbers are shown with only the first three and last four digits.
        assertEquals("139****2222", ((TextView) list.getChildAt(1).findViewById(R.id.tv_record)).getText().toString());
        assertEquals("137****3333", ((TextView) list.getChildAt(2).findViewById(R.id.tv_record)).getText().toString());
    }
}

/*
 * Logs in the seeded member by saving its token, opens MessageCenterActivity from the Intent its
 * start method builds, and checks the list its adapter receives from the server. Tests edit the
 * member's messages under the state's lock beforehand. Twelve added messages make paging visible:
 * 10 rows, then 15, then back to 10 on refresh. An empty list shows the empty view. Opening a row
 * is checked both through the Intent it starts and through the message status the server records.
 */
package com.zalterix.rental.client.module.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.State;
import stubserver.StubServer;

/**
 * The message center lists the server's messages; tapping one opens its link in WebActivity
 * and marks it read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private StubServer server;
    private State.Member me;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        // me is the server's own record, so status changes the app requests can be seen through
        // it.
        me = server.member("13800138000");
    }

    /** Opens the screen from the Intent MessageCenterActivity.start builds (MineFragment's title button). */
    private static MessageCenterActivity open() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MessageCenterActivity.start(mine);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // let onResume's autoRefresh animation reach the refreshing state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Without a layout pass the list has no children. Measuring and laying it out on a
        // 1000x4000 area creates the rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsMessagesAndOpeningOneShowsItsLinkAndMarksItRead() {
        MessageCenterActivity activity = open();
        TestServer.waitFor(() -> activity.mAdapter.getData().size() == 3);
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        // newest first
        assertEquals("送车上门服务全面上线", text(list, 0, R.id.tv_description));
        // Row 0 is the third stored message, MSG3, and its status is 0 until it is opened.
        assertEquals(0, me.messages.get(2).status);

        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("消息详情", web.getStringExtra("WEB_TITLE"));
        assertEquals(server.getHost() + "h5/message/MSG3", web.getStringExtra("WEB_URL"));
        // Marking a message read is a server call, so the status turns 1 asynchronously.
        TestServer.waitFor(() -> me.messages.get(2).status == 1);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        synchronized (server.getState()) {
            // Together with the three existing messages, twelve more make fifteen: a first page of
            // ten and a second of five.
            for (int i = 0; i < 12; i++) {
                server.getState().addMessage(me, "活动通知" + i, "内容");
            }
        }
        MessageCenterActivity activity = open();
        // The wait also requires the layout to return to idle, so the load-more below starts from
        // a finished refresh.
        TestServer.waitFor(() -> activity.mAdapter.getData().size() == 10
                && activity.mRefreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);

        activity.mRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> activity.mAdapter.getData().size() == 15);
        // Index 14, the last item of the second page, is the oldest message.
        assertEquals("新人礼包已到账", activity.mAdapter.getData().get(14).getTitle());

        // the load-more footer closes, then the user pulls down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Refreshing replaces the list with the first page of ten instead of appending to it.
        TestServer.waitFor(() -> activity.mAdapter.getData().size() == 10);
    }

    @Test
    public void noMessagesShowsTheEmptyView() {
        synchronized (server.getState()) {
            me.messages.clear();
        }
        MessageCenterActivity activity = open();
        // Waits until the list request was made and the refresh has ended, so the adapter shows
        // its final state.
        TestServer.waitFor(() -> server.getState().calls.contains("GET v1/message/token/messageList") && !activity.mRefreshLayout.isRefreshing());
        // With no data the adapter still counts one item: its empty layout.
        assertEquals(1, activity.mAdapter.getItemCount());
        TextView empty = activity.mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        assertEquals("暂无数据", empty.getText().toString());
    }
}

/*
 * Tests the violations screen against the stub server's member 13800138000. Eleven older
 * violations are added to that member, and the screen is opened. The test checks the tab titles,
 * the first page of the unprocessed tab and the single row of the processed tab, then loads more
 * and checks the appended rows. open and tab are public and static so that
 * ViolationDetailActivityTest reuses the same way of opening the screen and reaching a tab's list.
 */
package com.zalterix.rental.client.module.violation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.State;
import stubserver.StubServer;

/**
 * My traffic violations in two tabs, unprocessed and processed, paged by time.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationActivityTest {
    /**
     * Kept so the test can add violations to the member before the screen opens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    /** Starts the screen with the Intent ViolationActivity.start builds (as Mine calls it). */
    public static ViolationActivity open() {
        // Builds the Intent with ViolationActivity.start on a plain host, then creates the real
        // screen from it.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ViolationActivity.start(app);
        return Robolectric.buildActivity(ViolationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The list of the tab at position, once it holds rows; laid out. */
    public static RecyclerView tab(ViolationActivity activity, int position, int rows) {
        // Pager pages are found by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives them, and the wait covers the page not yet being attached.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_violation + ":" + position) != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_violation + ":" + position)
                .getView().findViewById(R.id.rv_violation_list);
        // Waits for exactly the given row count, so a page that is still loading is not mistaken
        // for the final list.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        // The tall 1080x20000 layout makes every row a child view, so getChildAt(row) lines up
        // with adapter position; a shorter layout would recycle rows away.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String remark(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_peccancy_description)).getText().toString();
    }

    @Test
    public void listsBothTabsAndLoadMoreAppendsOlderOnes() {
        // Eleven unprocessed violations on serial SN10040, each fined 100, dated 21 to 31 days ago
        // at 09:00.
        for (int i = 1; i <= 11; i++) {
            State.Violation v = new State.Violation();
            v.id = "VX" + i;
            v.serialNum = "SN10040";
            // LocalDate prints as yyyy-MM-dd, so with i = 1 the time is 21 days ago followed by "
            // 09:00:00".
            v.violationTime = LocalDate.now().minusDays(20 + i) + " 09:00:00";
            v.violationRemark = "较早的违章" + i;
            v.address = "厦门市";
            v.money = 100;
            server.member("13800138000").violations.add(v);
        }
        ViolationActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tab_violation);
        assertEquals("未处理", tabs.getTabAt(0).getText().toString());
        assertEquals("已处理", tabs.getTabAt(1).getText().toString());

        // A page holds 10 rows: the member's two existing violations come first, then the added
        // ones newest first, so rows 2 to 9 are 较早的违章1 to 较早的违章8.
        RecyclerView unprocessed = tab(activity, 0, 10);
        assertEquals("机动车超过规定时速未达20%", remark(unprocessed, 0));
        assertEquals("机动车违反禁止标线指示", remark(unprocessed, 1));
        assertEquals("较早的违章8", remark(unprocessed, 9));
        assertEquals("机动车违反规定停放", remark(tab(activity, 1, 1), 0));

        // both tabs hold a refresh layout with this id: take the unprocessed tab's own, once its
        // first refresh is over (a refreshing layout refuses to load more)
        SmartRefreshLayout refresh = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_violation + ":0")
                .getView().findViewById(R.id.refreshLayout_violation_list);
        // Waits until the first refresh has ended, because a refreshing layout ignores
        // autoLoadMore.
        TestServer.waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        refresh.autoLoadMore();
        // Load more appends the remaining three (较早的违章9 to 较早的违章11), giving 13 rows with the
        // oldest last at row 12.
        unprocessed = tab(activity, 0, 13);
        assertEquals("较早的违章11", remark(unprocessed, 12));
        assertEquals("罚款 ¥ 100", ((TextView) unprocessed.getChildAt(12).findViewById(R.id.tv_money)).getText().toString());
    }
}

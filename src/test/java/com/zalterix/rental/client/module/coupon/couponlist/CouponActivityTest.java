/*
 * Drives the my-coupons screen in Robolectric against the stub server. myCoupons captures the
 * Intent that CouponActivity.start fires, open launches any coupon list screen with an Intent and
 * blocks until its adapter has data, and names reads the description of each laid-out row. The
 * history tests import these three static helpers, so their signatures and the rv_order_list and
 * tv_coupon_description ids are shared with that class.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * My usable coupons, listed from the server, each with its usage rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Saved before any screen is built, so the first requests the coupon screens send already
        // carry it.
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    /** The Intent CouponActivity.start builds (as Mine and the register gift call it). */
    public static Intent myCoupons() {
        // A bare host activity stands in for the caller; start only records the Intent, which is
        // read back from its shadow.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CouponActivity.start(app);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts a coupon list screen with the Intent and waits for its first page; returns the laid-out list. */
    public static RecyclerView open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_order_list);
        // Returns only after the first page has arrived, so callers can read rows without racing
        // the request.
        TestServer.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // RecyclerView children exist only after measure and layout; the 6000-pixel height leaves
        // room for every row, so getChildCount in names covers the whole list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The coupon names the list shows, top to bottom. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are read in layout order, which is top to bottom.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_coupon_description)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsMyUsableCouponsAndShowsACouponsRules() {
        RecyclerView list = open(CouponActivity.class, myCoupons());

        // The four names and their order come from the stub server's seed data; row 0 is the
        // coupon whose rule dialog is checked below.
        assertEquals(List.of("新人立减券", "新人折扣券", "周末出行券", "国庆预热券"), names(list));
        list.getChildAt(0).findViewById(R.id.tv_user_rule).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("满200元减50元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("仅限租车费用抵扣，不可与其他优惠同享", ((TextView) dialog.findViewById(R.id.tv_remark)).getText().toString());
    }
}

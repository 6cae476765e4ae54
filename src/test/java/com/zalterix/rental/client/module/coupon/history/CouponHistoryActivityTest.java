/*
 * Checks the coupon history screen, reached through the right title of my coupons.
 * historyFromMyCoupons opens that list, asserts the title text and visibility, clicks it and
 * returns the Intent it fires, which open then launches. badge reads which drawable resource a
 * row's status image was created from, which tells a used row from an expired one. The second test
 * edits the stub server's member state before any screen loads, so both lists are fetched after
 * the change.
 */
package com.zalterix.rental.client.module.coupon.history;

import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.myCoupons;
import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.names;
import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/**
 * The history (my coupons' right title) lists the used and expired coupons with their badges.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponHistoryActivityTest {
    /**
     * Kept from setUp so a test can change the server's seeded members directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    private static int badge(RecyclerView list, int row) {
        ImageView status = list.getChildAt(row).findViewById(R.id.iv_coupon_status);
        // The shadow records the resource id the drawable was created from, so rows are compared
        // against R.drawable values instead of bitmaps.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private static Intent historyFromMyCoupons() {
        // open returns the RecyclerView; its context is the hosting CouponActivity, needed to
        // reach the title bar and its started-activity record.
        Activity coupons = (Activity) open(CouponActivity.class, myCoupons()).getContext();
        CommonTitleBar title = coupons.findViewById(R.id.title);
        assertEquals("历史记录", title.getRightTextView().getText().toString());
        assertEquals(View.VISIBLE, title.getRightTextView().getVisibility());
        title.getRightTextView().performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponHistoryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rightTitleOpensUsedAndExpiredCoupons() {
        RecyclerView list = open(CouponHistoryActivity.class, historyFromMyCoupons());

        // Only used and expired coupons appear here; row 0 carries the used badge and row 1 the
        // expired one.
        assertEquals(List.of("邀请奖励券", "SUV专享券"), names(list));
        assertEquals(R.drawable.pi_couponsc_uses, badge(list, 0));
        assertEquals(R.drawable.pi_couponsc_failure, badge(list, 1));
        // The coupon center button stays hidden on the history screen.
        assertEquals(View.GONE, ((Activity) list.getContext()).findViewById(R.id.btn_coupon_center).getVisibility());
    }

    @Test
    public void aCouponPastItsDateLeavesTheUsableListForTheHistory() {
        // The expiration is computed from today's date, so yesterday stays in the past whenever
        // the test runs.
        server.member("13800138000").coupon("MC1").expirationDate = LocalDate.now().minusDays(1).toString();

        assertFalse(names(open(CouponActivity.class, myCoupons())).contains("新人立减券"));
        RecyclerView history = open(CouponHistoryActivity.class, historyFromMyCoupons());
        // The row is found by name instead of a fixed position, so the check does not depend on
        // where the history places it.
        int row = names(history).indexOf("新人立减券");
        assertTrue(row >= 0);
        assertEquals(R.drawable.pi_couponsc_failure, badge(history, row));
    }
}

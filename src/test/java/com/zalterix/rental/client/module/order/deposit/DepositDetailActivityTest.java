/*
 * Opens order SN10040's detail the way a user reaches it, taps its deposit link and builds the
 * deposit screen from the Intent that tap recorded. It then checks both tab titles, and each tab's
 * page against the stub server's deposits: the car deposit settled with a pay and refund log, the
 * violation deposit unpaid with an empty log. The page helper waits for each page's content before
 * reading it, because the deposits arrive asynchronously. tearDown destroys the order screens
 * OrderDetailScreen opened.
 */
package com.zalterix.rental.client.module.order.deposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

/**
 * The order's car and violation deposits in two tabs, with amount, status and log, opened from
 * the order's deposit card.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositDetailActivityTest {

    @After
    public void tearDown() {
        // Idles the main looper for a second, then destroys every screen OrderDetailScreen opened,
        // so the order screen does not outlive this test.
        OrderDetailScreen.closeAll();
    }

    /** The page of the tab at position, once the server's deposit is shown. */
    private static View page(DepositDetailActivity activity, int position) {
        // Follows the tag FragmentPagerAdapter gives its page fragments, the pager's view id plus
        // the position, so position 0 finds the car page and 1 the violation page.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        // Waits for both the fragment and a non-empty status text, because a page can exist before
        // its deposit request has answered.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && !text(activity.getSupportFragmentManager().findFragmentByTag(tag).getView(), R.id.tv_deposit_status).isEmpty());
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarAndTheViolationDepositOfTheOrder() {
        // OrderDetailScreen needs a started server and a saved token before it opens anything.
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        OrderDetailActivity order = OrderDetailScreen.open("SN10040");
        order.findViewById(R.id.tv_deposit_detail).performClick();
        // Building from the recorded Intent gives the deposit screen exactly the extras the order
        // screen passes.
        DepositDetailActivity activity = Robolectric.buildActivity(DepositDetailActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("车辆押金", tabs.getTabAt(0).getText().toString());
        assertEquals("违章押金", tabs.getTabAt(1).getText().toString());

        View car = page(activity, 0);
        assertEquals("车辆押金", text(car, R.id.tv_deposit_tag));
        assertEquals("3000.00元", text(car, R.id.tv_amount));
        assertEquals("押金已结算", text(car, R.id.tv_deposit_status));
        RecyclerView log = car.findViewById(R.id.recyclerView);
        // Log dates are relative to today, so the expected rows are rebuilt from LocalDate.now():
        // a payment ten days ago and a refund seven days ago, each for the full 3000.00.
        assertEquals(Arrays.asList("支付\n" + LocalDate.now().minusDays(10) + " 08:40:00", "退还\n" + LocalDate.now().minusDays(7) + " 10:00:00"),
                TestViews.texts(log, R.id.tv_type_time));
        assertEquals(Arrays.asList("3000.00元", "3000.00元"), TestViews.texts(log, R.id.tv_amount));

        View violation = page(activity, 1);
        assertEquals("违章押金", text(violation, R.id.tv_deposit_tag));
        assertEquals("2000.00元", text(violation, R.id.tv_amount));
        assertEquals("待付押金", text(violation, R.id.tv_deposit_status));
        // An unpaid deposit has no log entries, so the list renders no rows.
        assertEquals(Collections.emptyList(), TestViews.texts(violation.findViewById(R.id.recyclerView), R.id.tv_type_time));
    }
}

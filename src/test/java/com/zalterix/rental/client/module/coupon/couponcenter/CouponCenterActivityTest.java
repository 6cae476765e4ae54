/*
 * Exercises the coupon center, reached from the member's coupon list, against a fresh stub server
 * with a seeded token for that member. The open, myCoupons and names helpers come from the coupon
 * list test. The member's coupons held in the server state are counted by template id, which shows
 * whether a claim was stored and how many times. One test claims the coupon in row 1 and checks
 * the row, the toast and the coupon list. The other taps claim twice and checks that only one
 * claim is stored.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.myCoupons;
import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.names;
import static com.zalterix.rental.client.module.coupon.couponlist.CouponActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;
import com.zalterix.rental.client.module.data.bean.CouponCenterBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * The coupon center (from my coupons) offers the coupons I have not claimed; claiming one
 * moves it into my coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // This token signs requests in as that member without going through the login screen.
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    private static RecyclerView centerFromMyCoupons() {
        // The coupon list screen is built first, so the center opens from the Intent its button
        // starts.
        Activity coupons = (Activity) open(CouponActivity.class, myCoupons()).getContext();
        coupons.findViewById(R.id.btn_coupon_center).performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        RecyclerView center = open(CouponCenterActivity.class, intent);
        // a claim reloads the list, which the refresh layout refuses while its first refresh runs
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = ((Activity) center.getContext()).findViewById(R.id.refreshLayout_order_list);
        // Waits for the first refresh to end; a reload started earlier would be refused.
        TestServer.waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // Row 1 is the coupon both tests claim, and it still shows its claim button.
        assertEquals("海峡出行专享券", names(center).get(1));
        assertEquals(View.VISIBLE, center.getChildAt(1).findViewById(R.id.btn_receive).getVisibility());
        return center;
    }

    private int claimed(String templateId) {
        int n = 0;
        // Counts the member's stored coupons made from the given template; 0 means nothing was
        // claimed.
        for (State.Coupon c : server.member("13800138000").coupons) if (templateId.equals(c.templateId)) n++;
        return n;
    }

    @Test
    public void claimMovesTheCouponIntoMyCoupons() {
        RecyclerView center = centerFromMyCoupons();

        center.getChildAt(1).findViewById(R.id.btn_receive).performClick();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) center.getAdapter();
        // The reload is done when the list has 4 entries and row 1's receiveStatus is "1".
        TestServer.waitFor(() -> adapter.getData().size() == 4 && "1".equals(((CouponCenterBean) adapter.getData().get(1)).getReceiveStatus()));
        center.measure(0, 0);
        // A fresh measure and layout rebinds the rows, so row 1's views reflect the reloaded data.
        center.layout(0, 0, 1080, 6000);
        assertTrue(ShadowToast.showedToast("领取成功"));
        // The claim button is made INVISIBLE, not GONE, and the "received" label is shown instead.
        assertEquals(View.INVISIBLE, center.getChildAt(1).findViewById(R.id.btn_receive).getVisibility());
        assertEquals(View.VISIBLE, center.getChildAt(1).findViewById(R.id.tv_received).getVisibility());
        assertEquals(1, claimed("T5"));
        // Reopening the coupon list shows the claimed coupon there.
        assertTrue(names(open(CouponActivity.class, myCoupons())).contains("海峡出行专享券"));
    }

    @Test
    public void aSecondClaimOfTheSameCouponIsRefusedWithItsMessage() {
        View receive = centerFromMyCoupons().getChildAt(1).findViewById(R.id.btn_receive);

        receive.performClick();
        // Both taps go out before either answer arrives.
        receive.performClick();
        // the two answers may come back in either order
        TestServer.waitFor(() -> ShadowToast.showedToast("您已领取过该优惠券") && ShadowToast.showedToast("领取成功"));
        // Only one of the two claims is stored.
        assertEquals(1, claimed("T5"));
    }
}

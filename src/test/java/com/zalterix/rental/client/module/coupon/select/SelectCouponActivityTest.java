package com.zalterix.rental.client.module.coupon.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.submit.SubmitHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J24: choose one of the order's usable coupons, or none; the quote follows the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {
    private SubmitHost host;

    @Before
    public void setUp() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        host = SubmitHost.quote(51);
    }

    /** The coupon screen as the submit screen opens it for the last quote. */
    private SelectCouponActivity open() {
        OrderBean quote = host.last();
        SelectCouponActivity.start(host, new ArrayList<>(quote.getCouponList()), quote.getSelectCouponId());
        return Robolectric.buildActivity(SelectCouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static View row(SelectCouponActivity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rv_order_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(position);
    }

    private static int indexOf(List<CouponBean> coupons, String id) {
        for (int i = 0; i < coupons.size(); i++) if (coupons.get(i).getId().equals(id)) return i;
        throw new AssertionError("no coupon " + id);
    }

    @Test
    public void choosingACouponLowersTheTotalByItsDiscountAndNoneRestoresIt() {
        OrderBean best = host.last();
        List<CouponBean> coupons = best.getCouponList();
        assertTrue(coupons.size() > 1);
        SelectCouponActivity screen = open();
        assertTrue(row(screen, indexOf(coupons, best.getSelectCouponId())).findViewById(R.id.iv_select).isSelected());

        // another coupon than the one the server chose
        int other = indexOf(coupons, best.getSelectCouponId()) == 0 ? 1 : 0;
        row(screen, other).performClick();
        TestServer.waitFor(() -> host.quotes.size() == 2);
        assertTrue(screen.isFinishing());
        OrderBean chosen = host.last();
        assertEquals(coupons.get(other).getId(), chosen.getSelectCouponId());

        screen = open();
        assertTrue(row(screen, other).findViewById(R.id.iv_select).isSelected());
        screen.findViewById(R.id.tv_use_coupon).performClick();
        TestServer.waitFor(() -> host.quotes.size() == 3);
        OrderBean none = host.last();
        assertEquals(0, none.getOrderDetailFare().getCouponFee(), 0);
        double full = none.getOrderDetailFare().getTotalFee();
        assertTrue(chosen.getOrderDetailFare().getCouponFee() > 0);
        assertEquals(full - chosen.getOrderDetailFare().getCouponFee(), chosen.getOrderDetailFare().getTotalFee(), 0.001);
        assertEquals(full - best.getOrderDetailFare().getCouponFee(), best.getOrderDetailFare().getTotalFee(), 0.001);
    }

    @Test
    public void theRuleLinkShowsTheCouponsTerms() {
        CouponBean coupon = host.last().getCouponList().get(0);
        SelectCouponActivity screen = open();
        row(screen, 0).findViewById(R.id.tv_user_rule).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(coupon.getRemark(), ((TextView) dialog.findViewById(R.id.tv_remark)).getText().toString());
        dialog.findViewById(R.id.tv_know).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * Tests coupon selection from the order submit screen. setUp opens the submit screen through
 * SubmitScreen.open(51) after starting the server and saving a token, and tearDown closes it after
 * each test. open taps the coupon line and shows the SelectCouponActivity it starts, row lays the
 * list out and returns one row, and discount parses the amount off the coupon line.
 * SubmitScreen.requote runs a click and returns the total after the submit screen has priced the
 * order again.
 */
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
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.order.submit.SubmitScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the submit screen, choose one of the order's usable coupons, or none; the quote follows
 * the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {
    @After
    public void tearDown() {
        SubmitScreen.close();
    }

    private SubmitOrderActivity submit;

    @Before
    public void setUp() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        submit = SubmitScreen.open(51);
    }

    /** The coupon screen as the submit screen's coupon line opens it. */
    private SelectCouponActivity open() {
        SubmitScreen.tap(submit.findViewById(R.id.tv_coupon_price));
        return SubmitScreen.show(SelectCouponActivity.class, shadowOf(submit).getNextStartedActivity());
    }

    private static View row(SelectCouponActivity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rv_order_list);
        // Measured and laid out on every call, because getChildAt returns null for rows that have
        // not been laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(position);
    }

    /** The discount the coupon line shows, "-30.0元 >". */
    private double discount() {
        String shown = ((TextView) submit.findViewById(R.id.tv_coupon_price)).getText().toString();
        // For "-30.0元 >" the substring from index 1 up to 元 is "30.0", giving 30.0; the line must
        // show a discount, since text without 元 makes indexOf return -1 and substring throw.
        return Double.parseDouble(shown.substring(1, shown.indexOf('元')));
    }

    @Test
    public void choosingACouponLowersTheTotalByItsDiscountAndNoneRestoresIt() {
        // The submit screen starts with a coupon already applied, so these are the total and
        // discount of the server's own choice.
        double best = SubmitScreen.total(submit), bestDiscount = discount();
        SelectCouponActivity screen = open();
        RecyclerView rv = screen.findViewById(R.id.rv_order_list);
        assertTrue(rv.getAdapter().getItemCount() > 1);
        int chosen = -1;
        // The row whose iv_select is selected is the applied coupon; at least two rows are
        // required so that a different one can be picked.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (row(screen, i).findViewById(R.id.iv_select).isSelected()) chosen = i;
        }
        assertTrue(chosen >= 0);

        // another coupon than the one the server chose
        int otherRow = chosen == 0 ? 1 : 0;
        // Clicking a row applies that coupon and finishes the selector; requote returns the total
        // priced with it.
        double other = SubmitScreen.requote(submit, () -> row(screen, otherRow).performClick());
        assertTrue(screen.isFinishing());
        double otherDiscount = discount();
        assertTrue(otherDiscount > 0);

        SelectCouponActivity again = open();
        // Reopening the selector keeps the previous choice marked.
        assertTrue(row(again, otherRow).findViewById(R.id.iv_select).isSelected());
        // tv_use_coupon clears the choice, after which the coupon line shows the count of usable
        // coupons instead of a discount.
        double none = SubmitScreen.requote(submit, () -> again.findViewById(R.id.tv_use_coupon).performClick());
        assertEquals(rv.getAdapter().getItemCount() + "张可用 >",
                ((TextView) submit.findViewById(R.id.tv_coupon_price)).getText().toString());
        // Each total is the coupon-free total minus that coupon's discount: with none at 300 and a
        // discount of 30, other must be 270.
        assertEquals(none - otherDiscount, other, 0.001);
        assertEquals(none - bestDiscount, best, 0.001);
    }

    @Test
    public void theRuleLinkShowsTheCouponsTerms() {
        SelectCouponActivity screen = open();
        RecyclerView rv = screen.findViewById(R.id.rv_order_list);
        // The first adapter item's remark is the text the rule dialog must show for row 0.
        CouponBean coupon = ((SelectCouponAdapter) rv.getAdapter()).getData().get(0);
        row(screen, 0).findViewById(R.id.tv_user_rule).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(coupon.getRemark(), ((TextView) dialog.findViewById(R.id.tv_remark)).getText().toString());
        // tv_know dismisses the dialog.
        dialog.findViewById(R.id.tv_know).performClick();
        assertFalse(dialog.isShowing());
    }
}

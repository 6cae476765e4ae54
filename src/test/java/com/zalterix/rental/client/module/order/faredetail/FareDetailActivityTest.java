/*
 * Builds a fare with a total and three rows, and starts FareDetailActivity through its own start
 * method from a plain host activity, so the screen receives that method's Intent. It checks the
 * total, each row's texts and the coupon row's colour, then that the close button finishes the
 * screen.
 */
package com.zalterix.rental.client.module.order.faredetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The fare breakdown shows the total and each fare row it is handed, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FareDetailActivityTest {

    /**
     * Builds one fare row; red selects the highlight colour for its amount, as the coupon row uses
     * below.
     */
    private static FareDetailListBean row(String title, String describe, String amount, boolean red) {
        FareDetailListBean bean = new FareDetailListBean();
        bean.setTitle(title);
        bean.setDescribe(describe);
        bean.setAmount(amount);
        bean.setRed(red);
        return bean;
    }

    @Test
    public void showsTotalAndEachFareRowThenCloses() {
        OrderDetailFareBean fare = new OrderDetailFareBean();
        // The total 456.5 is shown with two decimals and the currency suffix, as 456.50元.
        fare.setTotalFee(456.5);
        fare.setFareDetailList(Arrays.asList(
                row("车辆租金", "3天", "300.00元", false),
                row("基础服务费", "", "156.50元", false),
                row("优惠券", null, "-20.00元", true)));

        // the Intent FareDetailActivity.start builds
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        FareDetailActivity.start(app, fare);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<FareDetailActivity> controller = Robolectric.buildActivity(FareDetailActivity.class, intent).setup();
        FareDetailActivity activity = controller.get();

        assertEquals("456.50元", ((TextView) activity.findViewById(R.id.tv_total_money)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_fare_detail);
        // Measures and lays out the list by hand so that it binds child views; without a layout
        // pass, getChildAt has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("车辆租金", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fare_type)).getText().toString());
        // A description is shown in parentheses, while the second row's empty description shows
        // nothing rather than an empty pair of parentheses.
        assertEquals("(3天)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_fare_day)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.tv_fare_day)).getText().toString());
        TextView coupon = list.getChildAt(2).findViewById(R.id.tv_fare);
        assertEquals("-20.00元", coupon.getText().toString());
        // The coupon row's red flag colours its amount with light_primary_color.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.light_primary_color), coupon.getCurrentTextColor());

        activity.findViewById(R.id.iv_close).performClick();
        // Idles the looper so the close click has taken effect before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

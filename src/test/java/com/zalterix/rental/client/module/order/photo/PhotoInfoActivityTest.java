/*
 * Opens an order's detail screen through OrderDetailScreen, taps its check row and builds the
 * check screen from the recorded Intent. openFrom waits until the pick-up photos are listed,
 * because they arrive from the server. One test checks the pick-up and return details, then opens
 * a return photo full screen and closes it with a tap. The other checks that an order not yet
 * returned shows the empty text in place of return photos. setUp starts the server and saves the
 * token; tearDown destroys the opened order screens.
 */
package com.zalterix.rental.client.module.order.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailScreen;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The vehicle-check photos, mileage, fuel and remarks taken at pick-up and return, opened from
 * the order's check row; a photo opens full screen and a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoInfoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        OrderDetailScreen.closeAll();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    /** The check screen as the order's check row opens it, once its pick-up photos are listed. */
    private static PhotoInfoActivity openFrom(String serialNum) {
        OrderDetailActivity order = OrderDetailScreen.open(serialNum);
        // The check row is shown only for orders that have check records, so the test first
        // asserts it is visible.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_check_car).getVisibility());
        order.findViewById(R.id.tv_check_info).performClick();
        PhotoInfoActivity activity = Robolectric.buildActivity(PhotoInfoActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        RecyclerView take = activity.findViewById(R.id.rv_take);
        // Two pick-up photos mark the request as answered; the return section is read only after
        // this.
        TestServer.waitFor(() -> ((PhotoAdapter) take.getAdapter()).getData().size() == 2);
        return activity;
    }

    private static String text(PhotoInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPickUpAndReturnChecksAndAPhotoOpensFullScreen() {
        PhotoInfoActivity activity = openFrom("SN10040");
        assertEquals("取车里程(公里)：8020", text(activity, R.id.tv_pick_mile_tip));
        assertEquals("取车油量：100%", text(activity, R.id.tv_pick_oil_tip));
        assertEquals("车况信息：车况良好", text(activity, R.id.tv_take_remark));
        // The return list is filled by the same answer, so it needs no wait of its own.
        assertEquals(2, ((PhotoAdapter) ((RecyclerView) activity.findViewById(R.id.rv_return)).getAdapter()).getData().size());
        assertEquals("还车里程(公里)：8415", text(activity, R.id.tv_return_mile_tip));
        assertEquals("还车油量：75%", text(activity, R.id.tv_return_oil_tip));
        assertEquals("车况信息：油量不足，已按规则收费", text(activity, R.id.tv_return_remark));

        RecyclerView back = activity.findViewById(R.id.rv_return);
        // Lays the list out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        back.measure(0, 0);
        back.layout(0, 0, 1080, 2000);
        back.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen Intent carries the photo's absolute URL: the server's host joined with
        // the photo's path.
        assertEquals(server.getHost() + "img/check_4.png", full.getStringExtra("PARAMS"));

        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, full).setup().get();
        uk.co.senab.photoview.PhotoView view = photo.findViewById(R.id.photoView);
        // Calls the photo view's tap listener directly, with the tap in the centre of the photo,
        // as a tap would.
        view.getOnPhotoTapListener().onPhotoTap(view, 0.5f, 0.5f);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void anOrderNotYetReturnedSaysItHasNoReturnPhotos() {
        PhotoInfoActivity activity = openFrom("SN10030");
        RecyclerView back = activity.findViewById(R.id.rv_return);
        // SN10030 has not been returned, so its return list is empty.
        assertEquals(0, ((PhotoAdapter) back.getAdapter()).getData().size());
        // The adapter's empty layout holds the no-return-photos text as its first child.
        assertEquals("还车照片：无", ((TextView) ((PhotoAdapter) back.getAdapter()).getEmptyLayout().getChildAt(0)).getText().toString());
    }
}

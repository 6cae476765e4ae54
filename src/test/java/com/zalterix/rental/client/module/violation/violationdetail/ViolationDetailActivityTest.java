/*
 * Opens a violation the way a user does: ViolationActivityTest opens the list, and a click on the
 * first unprocessed row starts the detail screen, which is built from that Intent. The test waits
 * for the fetched description, then checks the address, status, fine and order serial, and that
 * contact service dials the number.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.CacheUtils;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.violation.ViolationActivity;
import com.zalterix.rental.client.module.violation.ViolationActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A violation opened from the list shows its details and the order it happened in; the user
 * can call customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationDetailActivityTest {
    private StubServer server;

    /**
     * Runs before each test: starts the stub server, saves the member's token and caches the
     * system settings the screens read.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        // the system settings as the splash screen stores them from the server
        CacheUtils.putObject("SYSTEM_BEAN", JSON.parseObject(server.getState().config.getString("system"), SystemBean.class));
    }

    private static String text(ViolationDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheViolationAndItsOrderAndCallsCustomerService() {
        ViolationActivity violations = ViolationActivityTest.open();
        // The unprocessed tab holds the member's two violations; its first row is the speeding one
        // whose details are checked below.
        ViolationActivityTest.tab(violations, 0, 2).getChildAt(0).performClick();
        Intent intent = shadowOf(violations).getNextStartedActivity();
        ViolationDetailActivity detail = Robolectric.buildActivity(ViolationDetailActivity.class, intent).setup().get();
        // Details are fetched after the screen opens, so the checks wait for the description to
        // appear before reading the other fields.
        TestServer.waitFor(() -> text(detail, R.id.tv_violation_description).equals("机动车超过规定时速未达20%"));

        assertEquals("厦门市湖里区成功大道", text(detail, R.id.tv_violation_address));
        assertEquals("未处理", text(detail, R.id.tv_violation_status));
        // The fine is shown with the "罚款 ¥ " prefix, as in the list.
        assertEquals("罚款 ¥ 200", text(detail, R.id.tv_money));
        assertEquals("SN10040", text(detail, R.id.tv_order_num));

        detail.findViewById(R.id.btn_contact_service).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());
    }
}

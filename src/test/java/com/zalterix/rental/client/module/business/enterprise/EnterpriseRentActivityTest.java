/*
 * Drives the enterprise car-use form under Robolectric against a fresh stub server. It uses the
 * same type, click and shown helpers as the other business forms. fill sets every field: the city,
 * a period running from today's midnight to the same day next year, and the driver option. The
 * email is passed in, so one test can hand the server a malformed address. The tests check the
 * stored request, the order of the client-side checks, and a refusal coming from the server, which
 * leaves the form open.
 */
package com.zalterix.rental.client.module.business.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.business.Wheels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer;

/**
 * An enterprise car-use request, from the Home shortcut's Intent to the request the server
 * keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRentActivityTest {
    private StubServer server;
    private EnterpriseRentActivity activity;

    @Before
    public void setUp() {
        // Starting a fresh server per test keeps bizRequests empty until this test submits.
        server = TestServer.start();
        activity = Robolectric.buildActivity(EnterpriseRentActivity.class,
                Wheels.startedBy(EnterpriseRentActivity::start)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Wheels.settle();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The whole form: 福州市, today until the same day next year, with a driver. */
    private void fill(String email) throws Exception {
        type(R.id.et_company_name, "海风科技");
        type(R.id.et_username, "李女士");
        type(R.id.et_mobile, "13700137000");
        type(R.id.et_company_email, email);
        // Offset 1 on this form's city wheel gives 福州市, which is sent as cityAdcode 350100.
        Wheels.choose(() -> click(R.id.tv_city), 1);
        click(R.id.tv_date);
        // The date picker's views are found through the activity. ll_end switches the picker to
        // the return side, and moving its year wheel one on sets the return a year after the
        // pick-up.
        click(R.id.ll_end);
        Wheels.tap(activity.findViewById(R.id.year), 1);
        click(R.id.dialog_confirm_button);
        // the driver wheel opens on its own first row ("是"), not the city's; confirming takes it
        Wheels.choose(() -> click(R.id.tv_driver), 0);
    }

    @Test
    public void requestsEnterpriseCarUseWithADriver() throws Exception {
        fill("fleet@haifeng.cn");
        assertEquals("福州市", shown(R.id.tv_city));
        assertEquals("是", shown(R.id.tv_driver));
        click(R.id.btn_submit);
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功，请耐心等待客服联系", ShadowToast.getTextOfLatestToast());

        // The expected period starts at midnight today and ends at the same moment one year later.
        // Milliseconds are left as they are because the sent format stops at seconds.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 1);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        assertEquals("enterprise", server.getState().bizRequests.get(0).kind);
        Map<String, String> sent = server.getState().bizRequests.get(0).fields;
        assertEquals("海风科技", sent.get("enterpriseName"));
        assertEquals("李女士", sent.get("contacts"));
        assertEquals("13700137000", sent.get("mobile"));
        assertEquals("fleet@haifeng.cn", sent.get("enterpriseMailbox"));
        assertEquals("350100", sent.get("cityAdcode"));
        assertEquals(time.format(start.getTime()), sent.get("startTime"));
        assertEquals(time.format(end.getTime()), sent.get("endTime"));
        // The driver choice "是" is sent as driverType "1".
        assertEquals("1", sent.get("driverType"));
        // This form has no remark field, so the key is absent from the request.
        assertFalse(sent.containsKey("remark"));
    }

    @Test
    public void submitNamesTheFirstMissingFieldAndSendsNothing() {
        click(R.id.btn_submit);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(R.id.et_company_name, "海风科技");
        click(R.id.btn_submit);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "李女士");
        // Twelve digits fail the mobile check.
        type(R.id.et_mobile, "137001370001");
        click(R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13700137000");
        click(R.id.btn_submit);
        assertEquals("请输入企业邮箱", ShadowToast.getTextOfLatestToast());
        type(R.id.et_company_email, "fleet@haifeng.cn");
        click(R.id.btn_submit);
        // The last check reached is the city; nothing has been sent by then.
        assertEquals("请输入取车城市", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getState().bizRequests.isEmpty());
    }

    /**
     * The client only checks that the email is present, so a malformed one reaches the server. The
     * server's refusal comes back as a toast.
     */
    @Test
    public void theServerRefusesAMalformedEmailAndTheFormStays() throws Exception {
        fill("fleet-at-haifeng");
        click(R.id.btn_submit);
        // The wait is on the toast itself, because the refusal arrives asynchronously and does not
        // finish the screen.
        TestServer.waitFor(() -> "请输入正确的企业邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(server.getState().bizRequests.isEmpty());
    }
}

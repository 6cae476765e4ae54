/*
 * Drives the long-term rental form under Robolectric against a fresh stub server. It has no
 * company fields: contact, mobile, city, period and an optional remark. The date picker opens on
 * today to today plus 30 days and refuses a range shorter than 30 days. The tests rebuild the
 * expected dates from the current day and compare them with both the screen text and the sent
 * fields. They also check the order of the validation toasts.
 */
package com.zalterix.rental.client.module.business.longrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * A long-term rental request, from the Home shortcut's Intent to the request the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class LongRentActivityTest {
    private StubServer server;
    private LongRentActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(LongRentActivity.class,
                Wheels.startedBy(LongRentActivity::start)).setup().get();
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

    @Test
    public void requestsALongRentForACityAndAtLeastThirtyDays() throws Exception {
        type(R.id.et_username, "王先生");
        type(R.id.et_mobile, "13900139000");
        type(R.id.et_remark, "两辆");
        // Offset 1 on this form's city wheel gives 泉州市, which is sent as cityAdcode 350500.
        Wheels.choose(() -> click(R.id.tv_city), 1);
        assertEquals("泉州市", shown(R.id.tv_city));

        // the range opens on today .. today + 30 days; the return day is moved one day on
        click(R.id.tv_date);
        click(R.id.ll_end);
        // Moves the return day wheel one day on from today + 30.
        Wheels.tap(activity.findViewById(R.id.day), 1);
        click(R.id.dialog_confirm_button);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 30);
        // The day wheel does not roll into the next month, so the expected day is capped at the
        // month's last day. If today + 30 falls on the 31st of a 31-day month, the return stays on
        // the 31st.
        end.set(Calendar.DAY_OF_MONTH, Math.min(end.get(Calendar.DAY_OF_MONTH) + 1, end.getActualMaximum(Calendar.DAY_OF_MONTH)));
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // The screen shows "start - end 共…" followed by the day count; only the text up to "共" is
        // checked.
        assertTrue(shown(R.id.tv_date).startsWith(day.format(start.getTime()) + " - " + day.format(end.getTime()) + " 共"));

        click(R.id.btn_submit);
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功，请耐心等待客服联系", ShadowToast.getTextOfLatestToast());
        assertEquals("longRent", server.getState().bizRequests.get(0).kind);
        Map<String, String> sent = server.getState().bizRequests.get(0).fields;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        assertEquals("王先生", sent.get("contacts"));
        assertEquals("13900139000", sent.get("mobile"));
        assertEquals("350500", sent.get("cityAdcode"));
        assertEquals(time.format(start.getTime()), sent.get("startTime"));
        assertEquals(time.format(end.getTime()), sent.get("endTime"));
        // type is sent as "1" although nothing on this form was chosen for it.
        assertEquals("1", sent.get("type"));
        assertEquals("两辆", sent.get("remark"));
    }

    @Test
    public void submitNamesTheFirstMissingFieldAndSendsNothing() throws Exception {
        click(R.id.btn_submit);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "王先生");
        // Ten digits fail the mobile check.
        type(R.id.et_mobile, "1390013900");
        click(R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13900139000");
        click(R.id.btn_submit);
        assertEquals("请输入取车城市", ShadowToast.getTextOfLatestToast());
        Wheels.choose(() -> click(R.id.tv_city), 0);
        assertEquals("厦门市", shown(R.id.tv_city));
        click(R.id.btn_submit);
        // After the city, the next check is the period, which the form requires before sending.
        assertEquals("请选择用车周期", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getState().bizRequests.isEmpty());
    }

    @Test
    public void aRangeUnderThirtyDaysIsRefusedAndTheDialogStays() throws Exception {
        click(R.id.tv_date);
        // the pick-up day moved a year on leaves the return day before it
        Wheels.tap(activity.findViewById(R.id.year), 1);
        click(R.id.dialog_confirm_button);
        assertEquals("还车时间至少晚于取车时间30天", ShadowToast.getTextOfLatestToast());
        // The refused picker stays attached, and the date view stays empty.
        assertNotNull(activity.findViewById(R.id.timepicker));
        assertEquals("", shown(R.id.tv_date));
    }
}

package com.zalterix.rental.client.wxapi;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.event.PayEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import common.base.event.BaseEvent;

/**
 * WeChat's pay-score answer becomes PayEvent 6 when the user did not enable pay-score (the
 * enabled answer is followed through the order screen in OrderDetailActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aPayScoreRefusalIsAPayScoreFailure() {
        WXOpenBusinessView.Resp refused = new WXOpenBusinessView.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        List<BaseEvent> events = TestEvents.during(() -> screen.onResp(refused));
        assertEquals(1, events.size());
        assertEquals(PayEvent.PAY_SCORE_FAIL, events.get(0).type);
    }
}

package com.zalterix.rental.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.PayEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat's pay answer becomes the PayEvent the pay and order screens wait for (J33). Only here, in
 * test code, does a payment succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private PayEvent result;

    @Subscribe
    public void onEvent(PayEvent event) {
        result = event;
    }

    @Before
    public void setUp() {
        RxBus.get().register(this);
    }

    @After
    public void tearDown() {
        RxBus.get().unregister(this);
    }

    private void answer(int errCode) {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        result = null;
        screen.onResp(resp);
        TestServer.waitFor(() -> result != null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPaidAnswerIsASuccessAndAnyOtherAFailure() {
        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(PayEvent.PAY_SUCCESS, result.type);
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(PayEvent.PAY_FAIL, result.type);
    }
}

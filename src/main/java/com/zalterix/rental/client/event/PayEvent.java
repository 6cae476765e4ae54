/*
 * Payment event with what codes for pay and auth results in pairs, 1/2, 3/4 and 5/6, plus 10 to
 * close an activity. The payload travels in obj and extra.
 */
package com.zalterix.rental.client.event;

import common.base.event.BaseEvent;

/**
 * 支付 事件
 */
public class PayEvent extends BaseEvent {
    //支付成功
    public static final int PAY_SUCCESS = 1;
    //支付失败
    public static final int PAY_FAIL = 2;
    //免密支付成功
    public static final int AUTH_SUCCESS = 3;
    //免密支付失败
    public static final int AUTH_FAIL = 4;

    //成功授权了免密支付
    public static final int PAY_SCORE_SUCCESS = 5;
    /**
     * The failure code that pairs with PAY_SCORE_SUCCESS.
     */
    public static final int PAY_SCORE_FAIL = 6;
    //关闭当前Activity
    public static final int CLOSE_ACTIVITY = 10;

    /**
     * The three constructors pass what, obj and extra to BaseEvent unchanged.
     */
    public PayEvent(int what) {
        super(what);
    }

    public PayEvent(int what, Object obj) {
        super(what, obj);
    }

    public PayEvent(int what, Object obj, Object extra) {
        super(what, obj, extra);
    }
}

/*
 * General event with app-wide what codes: 1 to 4 for actions, and thousands from 1000 to 5000 for
 * store, address and renter choices. Its value 1 is also used by AddressEvent and PayEvent, so a
 * what value alone does not tell which event class sent it.
 */
package com.zalterix.rental.client.event;

import common.base.event.BaseEvent;

/**
 * 通用 事件
 */
public class CommonEvent extends BaseEvent {
    //关闭当前Activity
    public static final int CLOSE_ACTIVITY = 1;
    //选择优惠券
    public static final int SELECT_COUPON = 2;
    //打开首页某个页面
    public static final int SHOW_HOME_TAB = 3;
    //立即下单
    public static final int CLICK_ORDER_NOW = 4;
    //取车门店
    public static final int PICKUP_STORE_INFO = 1000;
    //还车门店
    public static final int RETURN_STORE_INFO = 2000;
    //租车地址
    public static final int PICKUP_ADDRESS = 3000;
    //还车地址
    public static final int RETURN_ADDRESS = 4000;

    //选择租车人
    public static final int CAR_USER = 5000;

    /**
     * The three constructors pass what, obj and extra to BaseEvent unchanged.
     */
    public CommonEvent(int what) {
        super(what);
    }

    public CommonEvent(int what, Object obj) {
        super(what, obj);
    }

    public CommonEvent(int what, Object obj, Object extra) {
        super(what, obj, extra);
    }
}

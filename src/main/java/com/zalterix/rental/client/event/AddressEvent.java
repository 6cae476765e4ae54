/*
 * Event that passes a what code, an optional obj and an optional extra through to BaseEvent;
 * AREA_BEAN, value 1, is the only code it declares.
 */
package com.zalterix.rental.client.event;

import common.base.event.BaseEvent;

public class AddressEvent extends BaseEvent {
    public static final int AREA_BEAN = 1;

    public AddressEvent(int what) {
        super(what);
    }

    public AddressEvent(int what, Object obj) {
        super(what, obj);
    }

    public AddressEvent(int what, Object obj, Object extra) {
        super(what, obj, extra);
    }
}

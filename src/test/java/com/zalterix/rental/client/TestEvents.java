/*
 * Collects the events posted on RxBus while one action runs. A fresh subscriber is registered, the
 * action runs, and the main looper is idled so that events delivered on the main thread arrive
 * before unregistering. Each received event is appended in arrival order.
 */
package com.zalterix.rental.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.event.PayEvent;

import common.base.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared test helper: the AddressEvents, CommonEvents and PayEvents posted on RxBus while an action runs
 * (delivered once the main looper has run).
 */
public final class TestEvents {

    private final List<BaseEvent> received = new ArrayList<>();

    private TestEvents() {
    }

    @Subscribe
    public void on(AddressEvent event) {
        received.add(event);
    }

    @Subscribe
    public void on(CommonEvent event) {
        received.add(event);
    }

    @Subscribe
    public void on(PayEvent event) {
        received.add(event);
    }

    public static List<BaseEvent> during(Runnable action) {
        TestEvents events = new TestEvents();
        // A new instance each call keeps separate calls from sharing a list.
        RxBus.get().register(events);
        try {
            action.run();
            // The idle happens inside the try, so events the action posted are delivered before
            // unregister. finally unregisters even when the action throws.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxBus.get().unregister(events);
        }
        return events.received;
    }
}

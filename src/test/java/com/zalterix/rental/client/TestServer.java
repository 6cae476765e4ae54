package com.zalterix.rental.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.repository.user.UserRepository;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared test helper: one stand-in backend per test JVM on a free local port, reset to its seed
 * data for each test, with the app pointed at it; and a wait that runs the main looper.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Starts the server once, resets it to its seed data and points the app at it, logged out.
     * Also re-arms ButterKnife's click debounce, which a test ending right after a bound click
     * leaves off (its re-enable post dies with that test's looper queue), and starts a fresh event
     * bus.
     */
    public static StubServer start() {
        if (server == null) {
            String key = RuntimeEnvironment.getApplication().getString(R.string.config_sign_key);
            server = new StubServer(key).start(0);
            System.setProperty("rental.host", server.getHost());
        }
        server.reset();
        ApiConstants.URL.HOST = server.getHost();
        RetrofitRequestTool.saveToken(null);
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // a fresh event bus: screens an earlier test left open must not receive this test's events
            java.lang.reflect.Field bus = com.hwangjr.rxbus.RxBus.class.getDeclaredField("sBus");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Logs in as the seeded member 13800138000 the way the app does: its token, then the user
     * fetched by UserRepository.getUserInfo, which stores it (call after start()).
     */
    public static UserBean login() {
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        return UserRepository.getInstance().getUserInfo().blockingFirst();
    }

    /**
     * Runs the main looper, its clock moving with real time (so delayed posts and animations such as
     * a refresh layout's autoRefresh run), until the condition holds, failing after thirty seconds (a loaded two-core machine is slow).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

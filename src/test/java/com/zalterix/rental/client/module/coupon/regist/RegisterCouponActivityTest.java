package com.zalterix.rental.client.module.coupon.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBean;
import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.web.WebRentalGuideActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The new-user gift opened from Home with the package the server offers; "login" leads to
 * login when logged out and to my coupons when logged in; "order now" asks Home to search cars.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCouponActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Opens the gift with the Intent Home's showRegisterCoupon builds from the server's package. */
    private static RegisterCouponActivity openGift() {
        // blockingFirst waits for the first emission, so the bean is ready before the screen
        // starts; a failed request surfaces as an exception and fails the test.
        RegisterCouponBean gift = CommonRepository.getInstance().getRegisterCoupon().blockingFirst().getRegCpn();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterCouponActivity.start(home, gift, gift.getAllmount());
        return Robolectric.buildActivity(RegisterCouponActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static Intent clickLogin(RegisterCouponActivity gift) {
        gift.findViewById(R.id.tv_login).performClick();
        return shadowOf(gift).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsThePackageAndLoginOpensLogin() {
        RegisterCouponActivity gift = openGift();

        assertEquals("注册即送180元礼包\n新用户专享福利升级啦", ((TextView) gift.findViewById(R.id.tv_coupon_tip)).getText().toString());
        assertEquals("一键领取", ((TextView) gift.findViewById(R.id.tv_login)).getText().toString());
        RecyclerView grid = gift.findViewById(R.id.recyclerView);
        // Cells exist only after measure and layout; 2000 pixels is tall enough for the first two
        // cells read below.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        // Three coupons in the package; only the first two cells are read, a fixed amount off with
        // a threshold and a discount with a cap.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("¥50\n满200元可用", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("8.8折\n最多可抵扣100元", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals(LoginActivity.class.getName(), clickLogin(gift).getComponent().getClassName());
    }

    @Test
    public void loggedInLoginOpensMyCoupons() {
        // Saved before openGift, so the screen starts logged in: the grid is hidden and the button
        // reads 立即查看.
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        RegisterCouponActivity gift = openGift();

        assertEquals("立即查看", ((TextView) gift.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, gift.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(CouponActivity.class.getName(), clickLogin(gift).getComponent().getClassName());
    }

    @Test
    public void orderNowPostsTheOrderEventAndCloses() {
        WebRentalGuideActivityTest.HomeStandIn home = new WebRentalGuideActivityTest.HomeStandIn();
        RxBus.get().register(home);
        try {
            RegisterCouponActivity gift = openGift();
            gift.findViewById(R.id.tv_submit).performClick();
            // Delivery can come after the click returns, so the test waits for at least one event
            // and then expects exactly one.
            TestServer.waitFor(() -> !home.events.isEmpty());
            assertEquals(List.of(CommonEvent.CLICK_ORDER_NOW), home.events);
            assertTrue(gift.isFinishing());
        } finally {
            RxBus.get().unregister(home);
        }
    }
}

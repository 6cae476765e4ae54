package com.zalterix.rental.client.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hwangjr.rxbus.RxBus;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RecommendListBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import io.reactivex.subjects.PublishSubject;
import stubserver.StubServer;

/**
 * The Home tab's presenter against the stand-in server, as HomeFragment drives it (the fragment
 * joins with the activity cycle): J3 locate → city, place and the models recommended there;
 * J7 the recommendations paged; J16's AddressEvent moving them; J5/J6 and the business shortcuts
 * as the server switches them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterImplTest {

    private StubServer server;
    private final Home home = new Home();
    private final HomePresenterImpl presenter = new HomePresenterImpl();

    @Before
    public void setUp() {
        server = TestServer.start();
        System.clearProperty("rental.location");
        presenter.attachToView(home);
        presenter.onCreate();
        // as HomeFragment.initDefaultRentPeriod
        long start = DateUtils.getDefaultStartTime(2);
        presenter.setStartTime(start);
        presenter.setEndTime(DateUtils.getDefaultEndTime(start, 2));
    }

    @After
    public void tearDown() {
        presenter.onDestory();
    }

    @Test
    public void locatingShowsTheCityAndPlaceAndTheModelsRecommendedThere() {
        presenter.locate();
        TestServer.waitFor(() -> home.recommended.size() == 4);

        // the device stand-in reports Siming district's government building in Xiamen
        assertEquals("厦门市", home.area.getCityBean().getName());
        assertEquals("思明区政府", home.area.getAddressTitle());
        assertSame(home.area, presenter.getLocatedArea());
        // models offered near there for the period, cheapest first, four a page
        assertEquals(home.prices.stream().sorted().collect(Collectors.toList()), home.prices);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAnAddressEventStartsOverThere() {
        presenter.locate();
        TestServer.waitFor(() -> home.recommended.size() == 4);
        presenter.loadRecommend(false);
        TestServer.waitFor(() -> home.recommended.size() == 6);
        assertEquals(Set.of("大众朗逸", "大众途观L", "丰田卡罗拉", "丰田汉兰达", "别克GL8", "别克君越"), new HashSet<>(home.recommended));

        // a place picked far from any store: the area moves there, the located one stays
        AreaBean far = new AreaBean();
        far.setCityBean(new CityBean("350200", "厦门市"));
        far.setAddressTitle("远方");
        far.setLat(30.0);
        far.setLng(120.0);
        AreaBean located = presenter.getLocatedArea();
        RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, far));
        TestServer.waitFor(() -> home.refreshes == 2 && home.area == far);
        assertTrue(home.recommended.isEmpty());
        assertSame(far, presenter.getArea());
        assertSame(located, presenter.getLocatedArea());
    }

    @Test
    public void deliveryBannersAndShortcutsFollowTheServer() {
        synchronized (server.getState()) {
            server.getState().config.put("deliverStatus", 0);
            server.getState().config.getJSONObject("businessStatus").put("platformCarCharteredStatus", 0);
        }
        presenter.loadDeliveryType();
        presenter.loadAds();
        presenter.loadBusinessStatus();
        TestServer.waitFor(() -> home.delivery != null && home.ads != null && home.business != null);

        assertEquals(0, home.delivery.getDeliverType());
        assertEquals(2, home.ads.size());
        assertEquals(server.getHost() + "h5/ad/2", home.ads.get(0).getUrl());
        assertEquals(1, home.business.getPlatformLongTermRentStatus());
        assertEquals(0, home.business.getPlatformCarCharteredStatus());
    }

    /** What HomeFragment is told, recorded. */
    static class Home implements HomeView {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PublishSubject<Integer> lifecycle = PublishSubject.create();
        AreaBean area;
        List<String> recommended = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        int refreshes;
        DeliverTypeBean delivery;
        List<AdBean> ads;
        BusinessStatusData business;

        @Override
        public void showArea(AreaBean areaBean) {
            area = areaBean;
        }

        @Override
        public void showRecommend(RecommendBean bean, boolean isRefresh) {
            if (isRefresh) {
                refreshes++;
                recommended.clear();
                prices.clear();
            }
            for (RecommendListBean model : bean.getModelList()) {
                recommended.add(model.getBrandModelName());
                prices.add(model.getDailyPrice());
            }
        }

        @Override
        public void showDeliveryType(DeliverTypeBean bean) {
            delivery = bean;
        }

        @Override
        public void showAds(List<AdBean> list) {
            ads = list;
        }

        @Override
        public void showBusinessStatus(BusinessStatusData data) {
            business = data;
        }

        @Override
        public void showRentalGuide(RentalGuideBean bean) {
        }

        @Override
        public void showRegisterCoupon(RegisterCouponBeanData data) {
        }

        @Override
        public void showActivityCoupons(ActivityCouponBeanData data) {
        }

        @Override
        public void showShareUrl(ShareBean bean) {
        }

        @Override
        public PublishSubject<Integer> getLifecycleSubject() {
            return lifecycle;
        }

        @Override
        public Activity getActivityContext() {
            return activity;
        }

        @Override
        public void showLoading(boolean isFirstPage, long totalItemCount) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void refreshComplete() {
        }

        @Override
        public void refreshAndLoadComplete(String msg) {
        }

        @Override
        public void showShortToast(CharSequence text) {
            throw new AssertionError(text.toString());
        }

        @Override
        public void showLongToast(CharSequence text) {
            throw new AssertionError(text.toString());
        }
    }
}

package com.zalterix.rental.client.module.order.submit;

import android.os.Bundle;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.util.AddressConverter;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Test screen holding the submit presenter as SubmitOrderActivity does until that screen joins the
 * build with the activity cycle: set up from the submit screen's values, each quote's fee and
 * coupon kept, a chosen coupon (CommonEvent 2) re-quoted.
 */
public class SubmitHost extends AppBaseActivity<SubmitOrderPresenter> implements OrderSubmitView {
    public final List<OrderBean> quotes = new ArrayList<>();
    public OrderBean submitted, detail;

    /** Model M101 at store S1001 (厦门), from tomorrow 10:00 for the given hours, quoted. */
    public static SubmitHost quote(int hours) {
        SubmitHost host = Robolectric.buildActivity(SubmitHost.class).setup().get();
        Calendar take = Calendar.getInstance();
        take.add(Calendar.DAY_OF_MONTH, 1);
        take.set(Calendar.HOUR_OF_DAY, 10);
        take.set(Calendar.MINUTE, 0);
        take.set(Calendar.SECOND, 0);
        StoreListBean store = new StoreListBean();
        store.setStoreId("S1001");
        store.setAddressType(1);
        CityBean city = new CityBean();
        city.setId("350200");
        city.setName("厦门市");
        AreaBean area = new AreaBean();
        area.setCityBean(city);
        area.setCityAdcode("350200");
        area.setAddressTitle("厦门火车站");
        area.setLat(24.4705);
        area.setLng(118.1175);
        SubmitOrderPresenter p = host.mPresenter;
        p.setPickTime(take.getTimeInMillis());
        p.setReturnTime(take.getTimeInMillis() + hours * 3600_000L);
        p.setBrandModelId("M101");
        p.setPickStore(store);
        p.setArea(area);
        p.setReturnStore(AddressConverter.toStoreBean(store));
        p.setPickAddress(AddressConverter.toAddressEntity(area));
        p.setReturnAddress(AddressConverter.toAddressEntity(area));
        host.requote();
        return host;
    }

    public SubmitOrderPresenter presenter() {
        return mPresenter;
    }

    /** Asks for a new quote and waits for it. */
    public OrderBean requote() {
        int n = quotes.size();
        mPresenter.fetchPrice();
        TestServer.waitFor(() -> quotes.size() > n);
        return last();
    }

    public OrderBean last() {
        return quotes.get(quotes.size() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        if (event.type == 2) {
            mPresenter.setCouponId((String) event.obj1);
            mPresenter.setUseCoupon(event.obj1 == null ? "0" : "1");
            mPresenter.fetchPrice();
        }
    }

    @Override
    public void showPrice(OrderBean data) {
        mPresenter.setOrderFee(String.valueOf(data.getOrderDetailFare().getTotalFee()));
        mPresenter.setCouponId(data.getSelectCouponId());
        quotes.add(data);
    }

    @Override
    public void showOrderDetail(OrderBean data) {
        detail = data;
    }

    @Override
    public void showSubmitResult(OrderBean data) {
        submitted = data;
    }

    @Override
    protected SubmitOrderPresenter createPresenter() {
        return new SubmitOrderPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fare_detail;
    }

    @Override
    protected void initUI(View rootView) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}

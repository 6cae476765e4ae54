package com.zalterix.rental.client.module.order.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.order.detail.viewholder.CarTimeStoreViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.OrderDepositViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.UserInfoViewHolder;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test screen holding the order detail presenter as OrderDetailActivity does until that screen
 * joins the build with the activity cycle: the order's car/time/store, deposit and booking cards
 * (the view holders that build without the cycle); a picked return store (CommonEvent 2000) or
 * address (4000) is quoted, and the quote, kept, confirmed; a countdown at zero reloads.
 */
public class OrderDetailHost extends AppBaseActivity<OrderDetailPresenter> implements OrderDetailView {
    public OrderBean order;
    public AddressFareBean fare;
    public String payment;
    public final List<Long> countdown = new ArrayList<>();
    /** The latest host: the bus outlives a test, and hosts of earlier tests stay registered on it. */
    private static OrderDetailHost current;

    /** The screen showing the server's order. */
    public static OrderDetailHost open(String serialNum) {
        OrderDetailHost host = Robolectric.buildActivity(OrderDetailHost.class).setup().get();
        host.mPresenter.loadOrderDetail(serialNum);
        TestServer.waitFor(() -> host.order != null);
        return host;
    }

    public OrderDetailPresenter presenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        if (this != current) {
            return;
        }
        if (event.type == 2000) {
            mPresenter.fetchStoreFare((StoreBean) event.obj1);
        } else if (event.type == 4000) {
            AddressEntity address = (AddressEntity) event.obj1;
            address.setAdCode(((CityBean) event.obj2).getAdCode());
            mPresenter.changePickupAddress(address);
        }
    }

    @Override
    public void showOrderDetail(OrderBean order) {
        this.order = order;
        mPresenter.setSerialNum(order.getSerialNum());
        ViewGroup container = findViewById(R.id.ll_container);
        container.removeAllViews();
        new CarTimeStoreViewHolder(this, container).bind(order);
        new OrderDepositViewHolder(this, container).bind(order);
        new UserInfoViewHolder(this, container).bindOrder(order);
    }

    @Override
    public void confirmAddressFare(AddressFareBean fare, AddressEntity addressEntity) {
        this.fare = fare;
        mPresenter.changeReturnAddress(addressEntity);
    }

    @Override
    public void confirmStoreChange(AddressFareBean fare, StoreBean store) {
        this.fare = fare;
        mPresenter.changeReturnStore(store);
    }

    @Override
    public void launchPayment(String orderInfo) {
        payment = orderInfo;
    }

    @Override
    public void onCountdown(long remainTime) {
        countdown.add(remainTime);
        if (remainTime <= 0) {
            mPresenter.cancelCountDown();
            mPresenter.loadOrderDetail(order.getSerialNum());
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initUI(View rootView) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}

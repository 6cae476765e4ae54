/*
 * Displays one rental order and lets the user act on it. The order arrives as a parcelable extra
 * and initData shows it at once. Each later showOrderDetail call rebuilds the container from
 * scratch, choosing which sections appear and in what order from the order status. The serial
 * number saved there drives every reload: on resume, after payment events and when the countdown
 * ends. RxBus events from other screens feed store and address changes into the presenter, and
 * confirmation dialogs guard the address, store and cancel actions.
 */
package com.zalterix.rental.client.module.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.common.data.OrderUtils;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.order.detail.viewholder.CarTimeStoreViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.OrderDepositViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.OrderFareViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.OrderStatusViewHolder;
import com.zalterix.rental.client.module.order.detail.viewholder.UserInfoViewHolder;
import com.zalterix.rental.client.pay.AlipayManager;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderDetailActivity extends AppBaseActivity<OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Kept as a field so onCountdown can update the remaining time; it is only assigned when the
     * status section is built.
     */
    private OrderStatusViewHolder statusViewHolder;
    /**
     * Null until an order has been shown; onResume and the event handlers use it to reload.
     */
    private String orderSerialNum;


    /**
     * initData reads the order back under the same "PARAMS" key.
     */
    public static void start(Context context, OrderBean order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("PARAMS", order);
        context.startActivity(intent);
    }


    private void bindCarTime(OrderBean order) {
        // Each bind helper builds a fresh holder on mLlContainer, so the call order in
        // showOrderDetail sets the order in which the sections are built.
        CarTimeStoreViewHolder carTimeStoreVh = new CarTimeStoreViewHolder(this, mLlContainer);
        carTimeStoreVh.bind(order);
    }

    private void bindDeposit(OrderBean order) {
        OrderDepositViewHolder depositViewHolder = new OrderDepositViewHolder(this, mLlContainer);
        depositViewHolder.bind(order);
    }

    private void bindFare(OrderBean order) {
        OrderFareViewHolder orderFareViewHolder = new OrderFareViewHolder(this, mLlContainer);
        orderFareViewHolder.bindOrder(order);
    }

    private void bindStatus(OrderBean order) {
        statusViewHolder = new OrderStatusViewHolder(this, mLlContainer, mPresenter);
        statusViewHolder.bindOrder(order);
    }

    /**
     * Inflated without a parent and then appended to the container after the other sections. A
     * click posts an event asking for the home tab and then closes this screen.
     */
    private void addReserveAgainButton() {
        View mOrderReservedView = LayoutInflater.from(this)
                .inflate(R.layout.layout_order_reserve_again, null, false);
        mOrderReservedView.setOnClickListener(v -> {
            com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(CommonEvent.SHOW_HOME_TAB));
            finish();
        });

        mLlContainer.addView(mOrderReservedView);
    }

    private void bindUserInfo(OrderBean order) {
        UserInfoViewHolder userInfoVh2 = new UserInfoViewHolder(this, mLlContainer);
        userInfoVh2.bindOrder(order);
    }

    @Override
    public void showOrderDetail(OrderBean order) {
        if (order == null) {
            return;
        }
        // Statuses 10 and 20 show the cancel text on the right. Every other status hides it with
        // INVISIBLE, which keeps its layout space.
        if (order.getOrderStatus() == 10
                || order.getOrderStatus() == 20) {
            mTitle.getRightTextView().setText("取消订单");
            mTitle.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            mTitle.getRightTextView().setVisibility(View.INVISIBLE);
        }
        mTitle.getCenterTextView().setText(OrderUtils.getOrderStatusText(order.getOrderStatus()));
        orderSerialNum = order.getSerialNum();
        // The presenter is given the same serial number that the activity stores.
        mPresenter.setSerialNum(orderSerialNum);
        // Cleared first so that a reload replaces the sections instead of adding to those already
        // shown.
        mLlContainer.removeAllViews();

        // Statuses outside 10, 20, 30, 40 and 50 build no sections here and end up with only the
        // user info below.
        switch (order.getOrderStatus()) {
            case 10:
            case 20:
            case 30:
                bindStatus(order);
                bindCarTime(order);
                bindFare(order);
                bindDeposit(order);
                break;
            case 40:
                // Status 40 needs a non-null car deposit. When its status is a success code,
                // deposit moves up right after status and car time drops to last; otherwise the
                // same order as 10 to 30 is used.
                if (OrderUtils.isSuccessCode(order.getCarDeposit().getDepositStatus())) {
                    bindStatus(order);
                    bindDeposit(order);
                    bindFare(order);
                    bindCarTime(order);
                } else {
                    bindStatus(order);
                    bindCarTime(order);
                    bindFare(order);
                    bindDeposit(order);
                }
                break;
            // Status 50 leaves out the status section, so statusViewHolder is not rebuilt for it.
            case 50: {
                bindCarTime(order);
                bindFare(order);
                bindDeposit(order);
                break;
            }
        }

        // User info is built for every status, after the sections chosen above.
        bindUserInfo(order);

        // Only status 50 gets the reserve-again button, placed after the user info.
        if (order.getOrderStatus() == 50)
            addReserveAgainButton();
    }

    @Override
    public void confirmAddressFare(final AddressFareBean fare, final AddressEntity addressEntity) {
        // A null fare shows no dialog, and the address stays unchanged.
        if (fare == null) {
            return;
        }

        // The message puts the old and new fee on separate lines; for example, an old fee of 20
        // and a new fee of 35 give two lines ending in 20 and 35.
        ConfirmDialog dialog = new ConfirmDialog(this, null
                , "该地址上门取车费与原地址不一致，请确认是否更改换车地址"
                + "\n原地址上门取车费用：" + fare.getOldFee()
                + "\n新地址上门取车费用：" + fare.getNewFee()
                , "不改了", "确认更改");
        dialog.setCancelListener(ResultAlertDialog::dismissDialog);
        // Only the confirm button applies the change; the cancel button just dismisses.
        dialog.setConfirmListener(dialog1 -> {
            dialog1.dismissDialog();
            mPresenter.changeReturnAddress(addressEntity);
        });

        dialog.show();
    }

    @Override
    public void launchPayment(String serialNum) {
        // Starts payment through the shared AlipayManager, passing this activity, the serial
        // number and 1.
        AlipayManager.getInstance().pay(OrderDetailActivity.this, serialNum, 1);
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
    protected void initData(Bundle savedInstanceState) {
        // May be null when the activity is started without the extra. showOrderDetail then returns
        // early, orderSerialNum stays null, and onResume does not reload.
        OrderBean order = getIntent().getParcelableExtra("PARAMS");
        showOrderDetail(order);
    }

    @Override
    protected void initUI(View view) {
        // Action 2 closes the screen. Action 3 asks for confirmation before cancelling the order
        // whose serial number was last shown.
        mTitle.setListener((title1, action1, extra) -> {
            if (action1 == 2) {
                finish();
            } else if (action1 == 3) {
                new ConfirmDialog(this, null, "是否确认取消用车", "否", "是")
                        .setCancelListener(ResultAlertDialog::dismissDialog)
                        .setConfirmListener(dialog -> {
                            dialog.dismissDialog();
                            mPresenter.cancelOrder2(orderSerialNum);
                        }).show();
            }
        });
    }

    @Override
    public void confirmStoreChange(AddressFareBean fare, StoreBean store) {
        // The fare is only checked for null here; the message uses just the store name, so store
        // must not be null.
        if (fare == null) {
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(this, null
                , "是否确认更换还车门店为" + store.getName()
                , "不改了", "确认更改");
        dialog.setCancelListener(ResultAlertDialog::dismissDialog);
        dialog.setConfirmListener(dialog1 -> {
            dialog1.dismissDialog();
            mPresenter.changeReturnStore(store);
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so its @Subscribe methods receive events; it must be paired with
        // the unregister in onDestroy.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the activity once it is destroyed.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(PayEvent event) {
        // Payment success and payment failure both reload the order, so the shown status follows
        // the server.
        switch (event.type) {
            case PayEvent.PAY_SUCCESS://支付成功
                showShortToast(R.string.pay_success);
                mPresenter.loadOrderDetail(orderSerialNum);
                break;
            case PayEvent.PAY_FAIL://支付失败
                showShortToast(R.string.pay_failed);
                mPresenter.loadOrderDetail(orderSerialNum);
                break;
            case PayEvent.AUTH_SUCCESS:
                // The auth code in obj1 is saved in the presenter before the deposit is freed, so
                // a later PAY_SCORE_SUCCESS can reuse it through getRemark. obj1 must be a String,
                // or the cast throws.
                mPresenter.setRemark((String) event.obj1);
                mPresenter.freeDepositByCode(orderSerialNum, 2, (String) event.obj1);
                break;
            case PayEvent.AUTH_FAIL:
                showShortToast("授权失败");
                break;
            case PayEvent.PAY_SCORE_SUCCESS:
                showShortToast("正在免押...");
                // Reuses the remark the presenter holds, such as one stored by an earlier
                // AUTH_SUCCESS.
                mPresenter.freeDepositByCode(orderSerialNum, 2, mPresenter.getRemark());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped before any order has been shown, because the reload needs a serial number.
        if (orderSerialNum != null) {
            mPresenter.loadOrderDetail(orderSerialNum);
        }
    }

    @Override
    public void onCountdown(long remainTime) {
        if (statusViewHolder != null) {
            statusViewHolder.updateRemainTime(remainTime);
        }

        // At zero or below, the countdown is stopped first so later ticks do not trigger repeated
        // reloads. The order is then fetched again to pick up its new status.
        if (remainTime <= 0) {
            mPresenter.cancelCountDown();
            mPresenter.loadOrderDetail(orderSerialNum);
        }
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(CommonEvent event) {
        switch (event.type) {
            case CommonEvent.RETURN_STORE_INFO:
                // A store chosen elsewhere goes to fetchStoreFare first, instead of changing the
                // store directly.
                StoreBean store = (StoreBean) event.obj1;
                if (store != null) {
                    mPresenter.fetchStoreFare(store);
                }
                break;
            case CommonEvent.RETURN_ADDRESS:
                AddressEntity address = (AddressEntity) event.obj1;
                CityBean city = (CityBean) event.obj2;
                // A null address is ignored. When a city comes with the event, its adCode replaces
                // the address's own before the change is sent.
                if (address != null) {
                    if (city != null) {
                        address.setAdCode(city.getAdCode());
                    }
                    mPresenter.changePickupAddress(address);
                }
                break;
        }
    }
}

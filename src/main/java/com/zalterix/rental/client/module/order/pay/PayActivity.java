/*
 * Lets the user pay an order. The start method passes an OrderBean and a payment type, and
 * getIntentData stores the order. initData fills in the payment type name, the amount and an
 * optional deadline note. initUI lists the methods the order supports, with type 1 (WeChat)
 * selected. Submit asks PayPresenter for a WeChat or Alipay order according to the adapter's
 * selection, and the presenter answers through onWechatOrder or onAlipayOrder, which pass the data
 * to the pay managers. While alive, the activity listens on RxBus. A PayEvent success, or
 * title-bar action 2, opens MainActivity and then the order detail screen, and closes this one.
 */
package com.zalterix.rental.client.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.common.data.OrderUtils;
import com.zalterix.rental.client.common.data.PayType;
import com.zalterix.rental.client.pay.AlipayManager;
import com.zalterix.rental.client.pay.WechatPayManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.utils.SpanBuilder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends AppBaseActivity<PayPresenter> implements PayView, OnItemClickListener {

    @BindView(R.id.title) CommonTitleBar mTitle;
    @BindView(R.id.tv_payment_type) TextView mTvPaymentType;
    @BindView(R.id.tv_amount) TextView mTvAmount;
    @BindView(R.id.tv_pay_warming) TextView mTvPayWarming;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit) TextView mTvSubmit;
    private PayTypeAdapter payTypeAdapter;
    private OrderBean orderBean;

    /**
     * Sent to the server as bizType and used to pick the type name, the amount and the deadline
     * note. A value of 0 means none was passed, and it blocks submission.
     */
    private int paymentType;

    public static void start(Context context, OrderBean orderBean, int paymentType) {
        Intent in = new Intent(context, PayActivity.class);
        in.putExtra("KEY_ORDER_BEAN",orderBean);
        in.putExtra("KEY_PAYMENT_TYPE",paymentType);
        context.startActivity(in);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the tapped row's type as the selection, then redraws every row so that only the
        // matching one is drawn selected.
        if (adapter.getData().get(position)!=null){
            PayType payType= (PayType) adapter.getData().get(position);
            payTypeAdapter.setPayType(payType.getType());
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void getIntentData(Intent in, boolean isNewIntent) {
        super.getIntentData(in, isNewIntent);
        // Kept for initData, initUI, submission and the navigation back to the order detail
        // screen.
        orderBean = getIntent().getParcelableExtra("KEY_ORDER_BEAN");
    }

    @Override protected void initData(Bundle bundle) {
        mTitle.setListener((v, action, extra) -> {
            // Action 2 takes the same exit as a successful payment: MainActivity is started first,
            // then the order detail screen, then this activity finishes.
            if (action == 2) {
                MainActivity.start(PayActivity.this);
                OrderDetailActivity.start(PayActivity.this,orderBean);
                finish();
            }
        });

        // A missing extra yields 0, which onViewClicked rejects with a toast.
        paymentType = getIntent().getIntExtra("KEY_PAYMENT_TYPE",0);
        if (orderBean != null) {
            mTvPaymentType.setText(OrderUtils.getPayTypeName(paymentType));

            // The amount appears only when the order carries fare details. OrderUtils derives it
            // from paymentType and the order.
            if (orderBean.getOrderDetailFare() != null){
                SpanBuilder.SpanStyle span = SpanBuilder.create(OrderUtils.getPayAmount(paymentType,orderBean));
                // The amount at size 25 and the appended suffix at size 14 form one styled text,
                // set into mTvAmount.
                span.setTextSize(25,this);
                span.append("元");
                span.setTextSize(14,this);
                span.into(mTvAmount);
            }

            // The deadline note shows only for payment type 1 with a non-empty final pay time,
            // formatted into the before_time_pay string.
            if (paymentType == 1 && !TextUtils.isEmpty(orderBean.getFinalPayTime())) {
                mTvPayWarming.setVisibility(View.VISIBLE);
                mTvPayWarming.setText(String.format(getString(R.string.before_time_pay), orderBean.getFinalPayTime()));
            }
        }
    }

    @Override protected void initUI(View rootView) {
        payTypeAdapter =new PayTypeAdapter();

        List<PayType> payTypes = new ArrayList<>();
        // Server codes map to adapter types crosswise: supported payment 2 becomes type 1
        // (WeChat), and 1 becomes type 2 (Alipay). WeChat is added first, so it is listed on top.
        if (orderBean != null && orderBean.getSupportPayment().size() > 0) {
            if (orderBean.getSupportPayment().contains(2)) {
                payTypes.add(new PayType(1,getString(R.string.wechat_pay), R.drawable.zhifu_icon_weixin));
            }
            if (orderBean.getSupportPayment().contains(1)) {
                payTypes.add(new PayType(2,getString(R.string.ali_pay), R.drawable.zhifu_icon_zhifubao));
            }
        }

        // Type 1 is set before the list is attached, so a type-1 row is drawn selected from its
        // first bind.
        payTypeAdapter.setPayType(1);
        payTypeAdapter.setList(payTypes);
        payTypeAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(payTypeAdapter);
    }

    @Override public int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so PayEvent deliveries reach only a live
        // activity.
        RxBus.get().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(PayEvent event){
        // Only success is handled; any other event type leaves the screen open.
        if (event.type == PayEvent.PAY_SUCCESS){
            MainActivity.start(PayActivity.this);
            OrderDetailActivity.start(PayActivity.this,orderBean);
            finish();
        }
    }

    @OnClick(R.id.tv_submit) public void onViewClicked() {
        // Checks run in order: no order, a buffered repeat tap, then an unset payment type, which
        // also shows a toast.
        if (orderBean == null)return;
        if (isBtnBuffering())return;
        if (paymentType == 0) {
            showShortToast("未知支付类型！");
            return;
        }
        // A selected type other than 1 or 2 sends no request.
        switch (payTypeAdapter.getPayType()){
            case 1:
                mPresenter.requestWechatOrder(orderBean.getSerialNum(),paymentType);
                break;
            case 2:
                mPresenter.requestAlipayOrder(orderBean.getSerialNum(),paymentType);
                break;
        }
    }

    @Override public void onAlipayOrder(String orderInfo) {
        // The order string from the server is passed as received to AlipayManager, with this
        // activity as context.
        AlipayManager.getInstance().pay(PayActivity.this,orderInfo,1);
    }

    @Override public void onWechatOrder(WechatEntity wechat) {
        // A null WeChat order skips payment and leaves through the same exit as a successful
        // payment.
        if (wechat != null) {
            WechatPayManager.getInstance(this).pay(wechat,1);
        }else {
            MainActivity.start(PayActivity.this);
            OrderDetailActivity.start(PayActivity.this,orderBean);
            finish();
        }
    }
}

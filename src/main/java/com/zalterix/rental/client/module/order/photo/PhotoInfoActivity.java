/*
 * Screen for the car-check details of one order: start() passes the order ID and OrderBean as
 * Intent extras, getIntentData copies them into fields, and initUI places a PhotoInfoFragment
 * built from them into fragment_content under a title bar. It stays registered with RxBus from
 * onCreate to onDestroy.
 */
package com.zalterix.rental.client.module.order.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.torvato.mvp.Presenter;
import com.torvato.utils.StatusBarUtils;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description: 用车检查
 */
public class PhotoInfoActivity extends AppBaseActivity {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;

    private String orderId;
    private OrderBean orderBean;

    public static void start(Context context, String orderId, OrderBean orderBean) {
        Intent intent = new Intent(context, PhotoInfoActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_ORDER_BEAN", orderBean);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent, boolean isNewBundle) {
        super.getIntentData(intent, isNewBundle);
        // Read from getIntent(); the values must be set before initUI, since the fragment receives
        // them there and skips loading when the order ID is null.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        orderBean = getIntent().getParcelableExtra("KEY_ORDER_BEAN");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_detail;
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            // Action 2 from the title bar closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        mTitle.getCenterTextView().setText(getString(R.string.check_car_info));
        addFragment(R.id.fragment_content, PhotoInfoFragment.newInstance(orderId, orderBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus holds no reference after destruction.
        RxBus.get().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent and turns light mode off, for a layout drawn under it.
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(getWindow());
        StatusBarUtils.setLightMode(this,false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}

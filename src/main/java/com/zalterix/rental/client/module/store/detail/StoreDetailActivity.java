/*
 * Shows one rental store's name, address and business hours from a StoreBean passed in the
 * launching intent, and offers two actions. Tapping the navigate item asks for coarse and fine
 * location permission. Once permission is granted, the presenter finds and reverse-geocodes the
 * current position and calls back navigateToStore, which hands both positions to NavigationUtil.
 * Tapping the contact item opens a confirm dialog that dials the store phone. initData copies the
 * store coordinates and address into fields so that navigateToStore can use them later.
 */
package com.zalterix.rental.client.module.store.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.util.NavigationUtil;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yanzhenjie.permission.runtime.PermissionRequest;

public class StoreDetailActivity extends AppBaseActivity<StoreDetailPresenter> implements StoreDetailView {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_business_time)
    TextView mTvBusinessTime;
    @BindView(R.id.tv_navigate_here)
    TextView mTvNavigateHere;
    @BindView(R.id.tv_contact_store)
    TextView mTvContactStore;

    /**
     * Null when the intent carried no store; the contact action then does nothing.
     */
    private StoreBean store;

    /**
     * Store coordinates and address, copied from store in initData; they stay 0.0 and null when no
     * store was passed.
     */
    private double lat;
    private double lng;
    private String address;

    /**
     * The bean travels under KEY_STORE_BEAN, the same key initData reads back, so the two must
     * change together.
     */
    public static void start(Context context, StoreBean bean) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("KEY_STORE_BEAN", bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        store = getIntent().getParcelableExtra("KEY_STORE_BEAN");
        if (store != null) {
            // Each name part goes through StringUtils.nullToEmpty before the two are joined with a
            // middle dot.
            mTvStoreName.setText(String.format("%s·%s", StringUtils.nullToEmpty(store.getFranchiseeName()),StringUtils.nullToEmpty(store.getName())));
            // An empty or null address leaves the layout's own text in the view.
            if (!TextUtils.isEmpty(store.getAddress())) {
                mTvAddressDetail.setText(store.getAddress());
            }
            lat=store.getLat();
            lng=store.getLng();
            address=store.getAddress();
            // Opening and closing times are not null-checked, and String.format renders a null %s
            // argument as the text "null".
            mTvBusinessTime.setText(String.format(" %s%s—%s", getString(R.string.business_time),store.getOpenTime(),store.getCloseTime()));
        }
    }

    @Override
    protected void initUI(View saveInstanceView) {
        mTitle.setListener((v, action, extra) -> {
            // Only title-bar action code 2 finishes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
    }
    @OnClick({R.id.tv_navigate_here, R.id.tv_contact_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_navigate_here:
                // Navigation needs the current position, so the location lookup starts only from
                // the granted callback, and nothing is requested until start() is called.
                PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(this).runtime().permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                request.onGranted(permissions -> mPresenter.loadNearbyAddress());
                request.onDenied(permissions -> {
                });
                request.start();
                break;
            case R.id.tv_contact_store:
                // No dialog appears when the store or its phone number is missing.
                if (store != null && !TextUtils.isEmpty(store.getStorePhone())) {
                    final ConfirmDialog dialog = new ConfirmDialog(this, "联系门店", "手机号：" + store.getStorePhone(), "取消", "呼叫");
                    dialog.setCancelListener(ResultAlertDialog::dismissDialog);
                    // The dialog is dismissed first, then the store's phone is dialed through
                    // PhoneUtils.call.
                    dialog.setConfirmListener(alertDialog -> {
                        alertDialog.dismissDialog();
                        // 呼叫
                        PhoneUtils.call(store.getStorePhone());
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void navigateToStore(String dAddr, double dLat, double dLng) {
        // dAddr, dLat and dLng come from the presenter's reverse-geocoded current position, and
        // the store's lat, lng and address follow them. Coordinates become strings by
        // concatenation with "", so 31.2 is passed as "31.2".
        NavigationUtil.navigate(this, dLat + "", dLng + "", lat + "", lng + "", dAddr, address);
    }
}

/*
 * Shows the user's current coupons in a pull-to-refresh list built on AppBaseListActivity. The
 * base class takes its layout, presenter, adapter, RecyclerView and refresh layout from the
 * overrides here, and CouponListPresenterImpl loads the pages that end up in the adapter. Every
 * onResume calls autoRefresh, so the list reloads each time the screen comes back to the front.
 * Tapping a row's usage-rule text opens a CouponDialog for that coupon. The title bar either
 * closes the screen or opens the coupon history, and the coupon-center button opens the coupon
 * center.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.baseList.AppBaseListActivity;
import com.zalterix.rental.client.module.coupon.couponcenter.CouponCenterActivity;
import com.zalterix.rental.client.module.coupon.history.CouponHistoryActivity;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.widget.CouponDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponActivity extends AppBaseListActivity<CouponListPresenterImpl, CouponBean> implements CouponListView<CouponBean>, View.OnClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @BindView(R.id.title) CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list) RecyclerView mRvOrderList;
    @BindView(R.id.refreshLayout_order_list) SmartRefreshLayout mRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon;
    }

    /**
     * Launches the screen with a bare Intent that carries no extras, so nothing needs to be passed
     * in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    protected CouponListPresenterImpl createPresenter() {
        return new CouponListPresenterImpl();
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.empty_coupon);
    }

    @Override
    protected int getEmptyDrawable() {
        return R.drawable.pic_order;
    }

    @Override
    protected BaseQuickAdapter<CouponBean, BaseViewHolder> getListAdapter() {
        return new CouponListAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvOrderList;
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        // Only the left-button action is handled, and it closes the screen; any other title-bar
        // action is ignored.
        mTitle.setListener((v, action, extra) -> {
            if ((action == CommonTitleBar.ACTION_LEFT_BUTTON)) {
                finish();
            }
        });
        // The right-hand title text is both the label and the click target that opens
        // CouponHistoryActivity.
        mTitle.getRightTextView().setText("历史记录");
        mTitle.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponHistoryActivity.start(CouponActivity.this);
            }
        });
        // Keeps any header rows showing while the adapter displays its empty view, so headers also
        // count in row positions.
        mAdapter.setHeaderWithEmptyEnable(true);
        // Receives the child clicks that CouponListAdapter raises from each row's rule text.
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //重新刷新优惠券列表
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_user_rule) {
            // The position arrives as the holder's adapter position, which counts header rows, so
            // the header count is subtracted to get the data index. For example, with one header,
            // adapter position 3 reads data index 2.
            CouponBean coupon = (CouponBean) adapter.getData().get(position - mAdapter.getHeaderLayoutCount());
            CouponDialog couponDialog = new CouponDialog(this);
            couponDialog.build();
            couponDialog.setCoupon(coupon);
            couponDialog.setOnKnowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through its own controls.
            couponDialog.setCancelable(false);
            couponDialog.show();
        }
    }

    /**
     * ButterKnife's generated binding calls this through a debounced listener, so rapid repeat
     * taps on the coupon-center button are dropped.
     */
    @OnClick({R.id.btn_coupon_center}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_coupon_center:
                //跳转优惠券中心
                CouponCenterActivity.startCouponCenter(this);
                break;
        }
    }


}

/*
 * Shows the user's coupon history in the same pull-to-refresh list setup as the current-coupon
 * screen. It reuses the activity_coupon layout and CouponListAdapter, but loads its pages through
 * CouponHistoryPresenterImpl. Every onResume triggers autoRefresh, so the list reloads whenever
 * the screen returns to the front. Tapping a row's rule text opens a CouponDialog for that coupon,
 * and the title bar's left button closes the screen.
 */
package com.zalterix.rental.client.module.coupon.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.baseList.AppBaseListActivity;
import com.zalterix.rental.client.module.coupon.couponlist.CouponListAdapter;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.widget.CouponDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponHistoryActivity extends AppBaseListActivity<CouponHistoryPresenterImpl, CouponBean> implements CouponHistoryView<CouponBean>, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @BindView(R.id.title) CommonTitleBar mTitle;
    /**
     * Bound only so that it can be hidden, because the layout is shared with the current-coupon
     * screen.
     */
    @BindView(R.id.btn_coupon_center) Button mBtnCouponCenter;
    @BindView(R.id.rv_order_list) RecyclerView mRvOrderList;
    @BindView(R.id.refreshLayout_order_list) SmartRefreshLayout mRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon;
    }

    /**
     * Launches the history screen with a bare Intent; CouponActivity's title-bar text calls this.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponHistoryActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    protected CouponHistoryPresenterImpl createPresenter() {
        return new CouponHistoryPresenterImpl();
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
        mTitle.setListener((v, action, extra) -> {
            if ((action == CommonTitleBar.ACTION_LEFT_BUTTON)) {
                finish();
            }
        });
        // Hides the coupon-center button that the shared layout contains, so the history screen
        // offers no path to the coupon center.
        mBtnCouponCenter.setVisibility(View.GONE);
        // Routes the rule-text clicks that CouponListAdapter raises to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //重新刷新优惠券列表
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_user_rule) {
            // Uses the reported position directly as the index into the adapter data.
            CouponBean coupon = (CouponBean) adapter.getData().get(position);
            CouponDialog couponDialog = new CouponDialog(this);
            couponDialog.build();
            couponDialog.setCoupon(coupon);
            couponDialog.setOnKnowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Back presses and outside touches do not dismiss the dialog; its click listener adds
            // no behavior of its own.
            couponDialog.setCancelable(false);
            couponDialog.show();
        }
    }



}

/*
 * Shows the user's past coupons using the same layout, adapter and CouponPresenter as
 * CouponActivity, but with the coupon-center button hidden and no header. Refresh and load-more
 * call getCouponHistoryList with "down" or "up". Results come back through showHistoryList, which
 * replaces the adapter's rows. initUI sends a request directly, and each resume triggers another
 * one through autoRefresh. Tapping a coupon's rule text opens an IosDialog for that coupon.
 */
package com.zalterix.rental.client.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.coupon.adapter.CouponAdapter;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.zalterix.rental.client.widget.IosDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Unlike CouponActivity this class is not a View.OnClickListener, because no header is added here.
 */
public class CouponHistoryActivity extends AppBaseActivity<CouponPresenter> implements CouponContract.IView,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.refreshLayout_order_list)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Bound only so it can be hidden. CouponHistoryActivity_ViewBinding attaches no click handler
     * to it.
     */
    @BindView(R.id.btn_coupon_center)
    Button mBtnCouponCenter;

    private CouponAdapter mCouponAdapter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CouponHistoryActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((View v, int action, String extra) -> {
            if (action == 2) {
                finish();
            }
        });
        // The shared layout includes the coupon-center button. Setting it to GONE hides it and
        // also removes the space it takes.
        mBtnCouponCenter.setVisibility(View.GONE);
        mCouponAdapter = new CouponAdapter();
        // Uses the same empty text and image as the current-coupon list; the adapter shows this
        // view when the history is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_photo, null, false);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(R.string.empty_coupon);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_yhuij);
        mCouponAdapter.setEmptyView(emptyView);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(mCouponAdapter);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Asks for a "down" page directly instead of going through the refresh layout's callbacks.
        mPresenter.getCouponHistoryList("down");
        mCouponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so each resume sends one more history request.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the cursor first makes the pull-down request go out with a null indexTime.
        mPresenter.resetUpIndex();
        mPresenter.getCouponHistoryList("down");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is cleared here too, so the "up" request also carries a null indexTime.
        mPresenter.resetUpIndex();
        mPresenter.getCouponHistoryList("up");
    }

    @Override
    public void showHistoryList(CouponListBean couponListBean) {
        // With a null result or null list, both steps are skipped, so the refresh is finished here
        // only when data arrives. The rows are then replaced, not appended.
        if (couponListBean != null && couponListBean.getCouponVOS() != null) {
            mRefreshLayout.finishRefresh();
            mCouponAdapter.setList(couponListBean.getCouponVOS());
        }
    }

    /**
     * Left empty because this screen only requests history, and the presenter answers that through
     * showHistoryList.
     */
    @Override
    public void showCouponList(CouponListBean couponListBean) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_user_rule:
                // This adapter has no header, so the reported position is used directly as the
                // data index.
                CouponBean bean = (CouponBean) adapter.getData().get(position);
                new IosDialog(this)
                        .builder()
                        .setData(bean)
                        .setPositiveButton(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                        .setCancelable(false)
                        .show();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the user's current coupons in a pull-to-refresh list and links to the coupon center and
 * the coupon history. Each resume calls autoRefresh on the refresh layout. The refresh and
 * load-more callbacks then ask CouponPresenter for a page with action "down" or "up". The
 * presenter hands each result back through showCouponList, which replaces the adapter's rows. A
 * header above the list opens CouponHistoryActivity, and tapping a coupon's rule text opens an
 * IosDialog for that coupon. CouponActivity_ViewBinding fills the annotated view fields and
 * connects the coupon-center button to onViewClicked.
 */
package com.zalterix.rental.client.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.coupon.adapter.CouponAdapter;
import com.zalterix.rental.client.module.coupon.couponcenter.CouponCenterActivity;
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
 * The activity is its own listener for refresh, load-more, header clicks and item-child clicks, so
 * all those events arrive at the methods below.
 */
public class CouponActivity extends AppBaseActivity<CouponPresenter> implements CouponContract.IView,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.refreshLayout_order_list)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the header row as well as the coupon rows, which is why onItemChildClick adjusts
     * positions by the header count.
     */
    private CouponAdapter mCouponAdapter;

    /**
     * Starts this screen with a plain intent and no extras, so the list content comes only from
     * the presenter.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View rootView) {
        // Only title bar action code 2 closes the screen; any other action is ignored.
        mTitle.setListener((View v, int action, String extra) -> {
            if (action == 2) {
                finish();
            }
        });
        mCouponAdapter = new CouponAdapter();
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated without a parent and given the empty-coupon text and image;
        // the adapter shows it when there are no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_photo, null, false);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(R.string.empty_coupon);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_yhuij);
        mCouponAdapter.setEmptyView(emptyView);
        // Header opens the coupon history
        View couponHead = LayoutInflater.from(this).inflate(R.layout.layout_coupon_head, null, false);
        // Registers this activity's onClick on the header, so a click anywhere on the header opens
        // the history screen.
        couponHead.setOnClickListener(this);
        mCouponAdapter.addHeaderView(couponHead);
        // Keeps the header visible while the empty view is showing, so the history stays reachable
        // when there are zero coupons.
        mCouponAdapter.setHeaderWithEmptyEnable(true);
        mRvOrderList.setAdapter(mCouponAdapter);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mCouponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so every return to this screen, including from the coupon
        // center or history, reloads the list.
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
        // Clearing the cursor first makes the request go out with a null indexTime.
        mPresenter.resetUpIndex();
        mPresenter.getCouponList("down");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is cleared here as well, so the "up" request also goes out with a null
        // indexTime.
        mPresenter.resetUpIndex();
        mPresenter.getCouponList("up");
    }

    @Override
    public void showCouponList(CouponListBean couponListBean) {
        // A null result or a null coupon list leaves the current rows as they are. Otherwise
        // setList replaces every row instead of appending.
        if (couponListBean != null && couponListBean.getCouponVOS() != null) {
            mCouponAdapter.setList(couponListBean.getCouponVOS());
        }
    }

    /**
     * Left empty because this screen only calls getCouponList, and the presenter answers that call
     * through showCouponList.
     */
    @Override
    public void showHistoryList(CouponListBean couponListBean) {

    }

    /**
     * Exposes the refresh layout through the IView contract for code outside this class.
     */
    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * CouponActivity_ViewBinding calls this through a debounced click listener on the
     * coupon-center button.
     */
    @OnClick(R.id.btn_coupon_center)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_coupon_center:
                CouponCenterActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header registers this activity as a plain click listener, so every call here
        // comes from the header.
        CouponHistoryActivity.actionStart(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_user_rule:
                // Subtracts the header count from the reported position before indexing the data
                // list; with one header, position 1 reads item 0.
                CouponBean bean = (CouponBean) adapter.getData().get(position - mCouponAdapter.getHeaderLayoutCount());
                // Opens a non-cancelable dialog filled from the coupon. The positive button's
                // listener has an empty body.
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

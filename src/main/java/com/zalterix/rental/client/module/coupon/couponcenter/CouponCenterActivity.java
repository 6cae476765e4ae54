/*
 * Shows the paged list of claimable coupons, with list, refresh and empty-state handling supplied
 * by AppBaseListActivity through the overridden getters. The list reloads on every resume and
 * after each successful claim. Row taps arrive as item-child clicks. The claim button asks
 * CouponCenterPresenterImpl to claim the coupon, which reports back through
 * onReceiveCouponSuccess, and the rule link opens a CouponDialog built from the row's data.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.baseList.AppBaseListActivity;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.module.data.bean.CouponCenterBean;
import com.zalterix.rental.client.widget.CouponDialog;
import com.torvato.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponCenterActivity extends AppBaseListActivity<CouponCenterPresenterImpl, CouponCenterBean> implements CouponCenterView<CouponCenterBean>, OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.refreshLayout_order_list)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected CouponCenterPresenterImpl createPresenter() {
        return new CouponCenterPresenterImpl();
    }

    @Override
    protected BaseQuickAdapter<CouponCenterBean, BaseViewHolder> getListAdapter() {
        return new CouponCenterAdapter();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvOrderList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View contentView) {
        super.initUI(contentView);
        mTitle.setListener((titleView, action, extra) -> {
            // Only title-bar action code 2 closes the screen; every other action is ignored.
            if (action == 2) {
                finish();
            }
        });

        // The adapter forwards taps on btn_receive and tv_user_rule here, together with the row's
        // adapter position.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CouponCenterBean couponCenterBean = (CouponCenterBean) adapter.getData().get(position);
        // Dispatches on the tapped view's id; any id other than the two handled ones does nothing.
        switch (view.getId()) {
            case R.id.btn_receive:
                mPresenter.claimCoupon(couponCenterBean.getId());
                break;

            case R.id.tv_user_rule:
                // CouponDialog takes a CouponBean, so the row's dates, title, vehicle type,
                // franchisee name and remark are copied into a fresh one.
                CouponBean couponBean = new CouponBean();
                couponBean.setEffectiveDate(couponCenterBean.getEffectiveDate());
                couponBean.setExpirationDate(couponCenterBean.getExpirationDate());
                couponBean.setCpnTitle(couponCenterBean.getCpnTitle());
                couponBean.setVehicleTypeName(couponCenterBean.getVehicleTypeName());
                couponBean.setFranchiseeName(couponCenterBean.getFranchiseeName());
                couponBean.setRemark(couponCenterBean.getRemark());

                CouponDialog couponDialog = new CouponDialog(this);
                couponDialog.build();
                couponDialog.setCoupon(couponBean);
                couponDialog.setOnKnowClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // dialog.
                couponDialog.setCancelable(false);
                couponDialog.show();
                break;
        }
    }

    @Override
    public void onReceiveCouponSuccess(String result) {
        ToastUtils.showShort("领取成功");
        // Reloads the list after the claim so every row's state is fetched anew.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData loads nothing, so this refresh on each resume is also what fills the list the
        // first time the screen opens.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected String getEmptyText() {
        // The text and image below are shown when the list comes back empty.
        return getResources().getString(R.string.empty_coupon);
    }

    @Override
    protected int getEmptyDrawable() {
        return R.drawable.pic_order;
    }

    /**
     * Launches the screen with no extras; everything it shows is fetched after it opens.
     */
    public static void startCouponCenter(Context context){
        Intent intent = new Intent(context, CouponCenterActivity.class);
        context.startActivity(intent);
    }
}

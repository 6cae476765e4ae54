/*
 * Connects CouponHistoryActivity's four @BindView fields to views in the inflated layout, throwing
 * if any required view is missing or has the wrong type. No click handlers are bound, so unbind
 * only nulls the fields, and it throws if it is called a second time.
 */
package com.zalterix.rental.client.module.coupon.history;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponHistoryActivity_ViewBinding implements Unbinder {
  private CouponHistoryActivity target;

  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvOrderList =
        Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mRefreshLayout =
        Utils.findRequiredViewAsType(
            source, R.id.refreshLayout_order_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBtnCouponCenter =
        Utils.findRequiredViewAsType(source, R.id.btn_coupon_center, "field 'mBtnCouponCenter'", Button.class);
  }

  @Override
  public void unbind() {
    CouponHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw instead of nulling the
    // fields again.
    this.target = null;

    target.mTitle = null;
    target.mRvOrderList = null;
    target.mRefreshLayout = null;
    target.mBtnCouponCenter = null;
  }
}

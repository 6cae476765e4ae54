/*
 * Finds the history screen's four views by id and assigns them to its fields;
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. Unlike the
 * CouponActivity binding it installs no click listener, so the button is only referenced. unbind
 * nulls the fields and refuses to run a second time.
 */
package com.zalterix.rental.client.module.coupon;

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

  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target) {
    // When no source view is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBtnCouponCenter = Utils.findRequiredViewAsType(source, R.id.btn_coupon_center, "field 'mBtnCouponCenter'", Button.class);
  }

  @Override
  public void unbind() {
    CouponHistoryActivity target = this.target;
    // target is nulled right after this check, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvOrderList = null;
    target.mRefreshLayout = null;
    target.mBtnCouponCenter = null;
  }
}

/*
 * Connects CouponActivity's @BindView fields and its coupon-center click handler to views in the
 * inflated layout, and releases them again on unbind. Each lookup is a required find by id and
 * type, which throws if the view is missing or has the wrong class. The button gets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind may run only once.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Holds the button so that unbind can detach its listener after the target is cleared.
   */
  private View viewCouponCenter;

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvOrderList =
        Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mRefreshLayout =
        Utils.findRequiredViewAsType(
            source, R.id.refreshLayout_order_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_coupon_center, "method 'onViewClicked'");
    viewCouponCenter =
        view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call throw instead of running
    // the cleanup twice.
    this.target = null;

    target.mTitle = null;
    target.mRvOrderList = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewCouponCenter.setOnClickListener(null);
    viewCouponCenter = null;
  }
}

/*
 * Finds the activity's annotated views by id under the window's decor view and assigns them to its
 * fields. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. It
 * also puts a debounced click listener on the coupon-center button that forwards to onViewClicked.
 * unbind clears these references and may be called only once.
 */
package com.zalterix.rental.client.module.coupon;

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
   * Kept so that unbind can remove the click listener installed below.
   */
  private View btnCouponCenterView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // When no source view is given, ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_coupon_center, "method 'onViewClicked'");
    btnCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvOrderList = null;
    target.mRefreshLayout = null;

    btnCouponCenterView.setOnClickListener(null);
    btnCouponCenterView = null;
  }
}

/*
 * Connects CouponForOrderActivity's annotated fields to views found under a root view, and hooks
 * the use-coupon view's clicks to onViewClicked. unbind clears these fields and the listener, and
 * may run only once.
 */
package com.zalterix.rental.client.module.coupon.couponfororder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponForOrderActivity_ViewBinding implements Unbinder {
  private CouponForOrderActivity target;

  private View tvUseCouponView;

  public CouponForOrderActivity_ViewBinding(CouponForOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CouponForOrderActivity_ViewBinding(final CouponForOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'mTvUseCoupon' and method 'onViewClicked'");
    target.mTvUseCoupon = Utils.castView(view, R.id.tv_use_coupon, "field 'mTvUseCoupon'", TextView.class);
    // Kept so unbind can remove the click listener from this exact view.
    tvUseCouponView = view;
    // DebouncingOnClickListener drops a second tap that arrives right after a handled one, so a
    // double tap does not post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponForOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRvOrderList = null;
    target.mTvUseCoupon = null;

    tvUseCouponView.setOnClickListener(null);
    tvUseCouponView = null;
  }
}

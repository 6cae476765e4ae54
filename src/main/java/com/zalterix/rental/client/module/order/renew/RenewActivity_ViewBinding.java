/*
 * Wires RenewActivity's eight view fields to the views with matching ids under a source view, and
 * sends clicks on the time field and the add button to its onViewClicked. Every lookup is
 * required, so a layout that lacks an id or holds a different view type throws during
 * construction. unbind undoes the wiring: it nulls every field, detaches both click listeners and
 * refuses a second call.
 */
package com.zalterix.rental.client.module.order.renew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RenewActivity_ViewBinding implements Unbinder {

  private RenewActivity target;
  /**
   * The two clickable views are kept so that unbind can detach their listeners after the target is
   * released.
   */
  private View timeView;
  private View addBtnView;

  public RenewActivity_ViewBinding(final RenewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    // findRequiredView followed by castView is used where the view also gets a listener, so the
    // raw view can be stored and wired.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    // Debounced, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvTotalFare = Utils.findRequiredViewAsType(source, R.id.tv_total_fare, "field 'mTvTotalFare'", TextView.class);
    target.mTvRentFare = Utils.findRequiredViewAsType(source, R.id.tv_rent_fare, "field 'mTvRentFare'", TextView.class);
    target.mTvServiceFare = Utils.findRequiredViewAsType(source, R.id.tv_service_fare, "field 'mTvServiceFare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    addBtnView = view;
    // The same debouncing guards the add button against sending two submissions from one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlFare = Utils.findRequiredViewAsType(source, R.id.ll_fare, "field 'mLlFare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RenewActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTvTime = null;
    target.mTvRentTime = null;
    target.mTvTotalFare = null;
    target.mTvRentFare = null;
    target.mTvServiceFare = null;
    target.mBtnAdd = null;
    target.mLlFare = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    timeView.setOnClickListener(null);
    timeView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}

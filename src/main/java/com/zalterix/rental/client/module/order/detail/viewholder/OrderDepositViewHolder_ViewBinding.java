/*
 * Connects an OrderDepositViewHolder to its inflated layout. The constructor finds seven text
 * views by resource id and stores them in the holder's fields. It also attaches a debounced click
 * handler to the deposit-detail view, which calls the holder's onViewClicked. unbind undoes this
 * by nulling those fields and removing the listener, and it works only once per binding.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class OrderDepositViewHolder_ViewBinding implements Unbinder {
  private OrderDepositViewHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after the holder's own field has
   * been set to null.
   */
  private View depositDetailView;

  public OrderDepositViewHolder_ViewBinding(final OrderDepositViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'mTvCarDeposit'", TextView.class);
    target.mTvCarDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_amount, "field 'mTvCarDepositAmount'", TextView.class);
    target.mTvCarDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_status, "field 'mTvCarDepositStatus'", TextView.class);
    target.mTvViolationDeposit = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit, "field 'mTvViolationDeposit'", TextView.class);
    target.mTvViolationDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit_amount, "field 'mTvViolationDepositAmount'", TextView.class);
    target.mTvViolationDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit_status, "field 'mTvViolationDepositStatus'", TextView.class);
    // findRequiredView throws rather than returning null when the id is absent. The description
    // names both the field and the method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_deposit_detail, "field 'mTvDepositDetail' and method 'onViewClicked'");
    target.mTvDepositDetail = Utils.castView(view, R.id.tv_deposit_detail, "field 'mTvDepositDetail'", TextView.class);
    depositDetailView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDepositViewHolder target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarDeposit = null;
    target.mTvCarDepositAmount = null;
    target.mTvCarDepositStatus = null;
    target.mTvViolationDeposit = null;
    target.mTvViolationDepositAmount = null;
    target.mTvViolationDepositStatus = null;
    target.mTvDepositDetail = null;

    depositDetailView.setOnClickListener(null);
    depositDetailView = null;
  }
}

/*
 * Assigns an OrderFareViewHolder's seven fields from views found by id in the given root, failing
 * at once when a view is missing or of the wrong type. It routes debounced clicks on the right
 * button to the holder's onViewClicked. unbind nulls the fields, detaches the listener and throws
 * if called a second time.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class OrderFareViewHolder_ViewBinding implements Unbinder {
  private OrderFareViewHolder target;

  /**
   * Holds the button view so its listener can be removed in unbind after target has been released.
   */
  private View rightBtnView;

  public OrderFareViewHolder_ViewBinding(final OrderFareViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'mTvPaidAmount'", TextView.class);
    target.mTvPaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_paid_title, "field 'mTvPaidTitle'", TextView.class);
    target.mTvMakeupFare = Utils.findRequiredViewAsType(source, R.id.tv_makeup_fare, "field 'mTvMakeupFare'", TextView.class);
    // Fetched as a plain View first so the same reference can receive the listener; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    rightBtnView = view;
    // The listener captures the final target parameter, not the field, so clicks still reach the
    // holder's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFareViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTotalAmount = null;
    target.mTvPaidAmount = null;
    target.mTvPaidTitle = null;
    target.mTvMakeupFare = null;
    target.mTvRightBtn = null;
    target.mTvRefundAmount = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}

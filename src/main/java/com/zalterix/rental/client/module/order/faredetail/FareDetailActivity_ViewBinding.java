/*
 * Wires FareDetailActivity's annotated fields to views found under the given root and routes taps
 * on the close icon to onViewClicked through a debouncing listener. unbind reverses this and may
 * run only once.
 */
package com.zalterix.rental.client.module.order.faredetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class FareDetailActivity_ViewBinding implements Unbinder {
  private FareDetailActivity target;

  /**
   * Kept so that unbind detaches the click listener from the same view it was set on.
   */
  private View closeView;

  public FareDetailActivity_ViewBinding(final FareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.mRvFareDetail = Utils.findRequiredViewAsType(source, R.id.rv_fare_detail, "field 'mRvFareDetail'", RecyclerView.class);
    // The close view is looked up once and serves both the field and the click listener. A missing
    // view fails at once with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    FareDetailActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.mRvFareDetail = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

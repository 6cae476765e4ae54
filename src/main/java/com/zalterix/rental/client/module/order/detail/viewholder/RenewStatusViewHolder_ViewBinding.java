/*
 * Connects RenewStatusViewHolder's five TextView fields to the views with matching ids under a
 * root view, and routes clicks on the two buttons to its onViewClicked. The constructor does every
 * lookup and installs both listeners at once. unbind reverses this by clearing the fields and
 * listeners, and may run only once.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class RenewStatusViewHolder_ViewBinding implements Unbinder {

  private RenewStatusViewHolder target;
  /**
   * Kept so that unbind can remove the listeners it installed.
   */
  private View leftBtnView;
  private View rightBtnView;

  public RenewStatusViewHolder_ViewBinding(final RenewStatusViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or holds another view type, so the layout must
    // contain all five views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'mTvLeftBtn' and method 'onViewClicked'");
    target.mTvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'mTvLeftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RenewStatusViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTip = null;
    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}

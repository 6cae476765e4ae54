/*
 * Looks up the five views of DepositDetailFragment by id when its layout is bound, and sets them
 * back to null on unbind so the fragment holds no views afterwards. Each lookup throws when the id
 * is absent or the view has a different class.
 */
package com.zalterix.rental.client.module.order.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class DepositDetailFragment_ViewBinding implements Unbinder {
  private DepositDetailFragment target;

  /**
   * The source must be the inflated fragment layout, and it must contain all five ids.
   */
  public DepositDetailFragment_ViewBinding(DepositDetailFragment target, View source) {
    this.target = target;

    target.mTvDepositTag = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tag, "field 'mTvDepositTag'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_deposit_status, "field 'mTvDepositStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDeductDetail = Utils.findRequiredViewAsType(source, R.id.tv_deduct_detail, "field 'mTvDeductDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositDetailFragment target = this.target;
    // Guards against unbinding twice, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDepositTag = null;
    target.mTvAmount = null;
    target.mTvDepositStatus = null;
    target.mRecyclerView = null;
    target.mTvDeductDetail = null;
  }
}

/*
 * Looks up the fragment's two photo grids and six text views in the inflated layout by ID and
 * assigns them to its fields; unbind sets them all back to null.
 */
package com.zalterix.rental.client.module.order.photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class PhotoInfoFragment_ViewBinding implements Unbinder {
  private PhotoInfoFragment target;

  public PhotoInfoFragment_ViewBinding(PhotoInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws, naming the field in
    // the message.
    target.mRvTake = Utils.findRequiredViewAsType(source, R.id.rv_take, "field 'mRvTake'", RecyclerView.class);
    target.mTvTakeRemark = Utils.findRequiredViewAsType(source, R.id.tv_take_remark, "field 'mTvTakeRemark'", TextView.class);
    target.mTvReturnRemark = Utils.findRequiredViewAsType(source, R.id.tv_return_remark, "field 'mTvReturnRemark'", TextView.class);
    target.mRvReturn = Utils.findRequiredViewAsType(source, R.id.rv_return, "field 'mRvReturn'", RecyclerView.class);
    target.mTvPickMileTip = Utils.findRequiredViewAsType(source, R.id.tv_pick_mile_tip, "field 'mTvPickMileTip'", TextView.class);
    target.mTvPickOilTip = Utils.findRequiredViewAsType(source, R.id.tv_pick_oil_tip, "field 'mTvPickOilTip'", TextView.class);
    target.mTvReturnMileTip = Utils.findRequiredViewAsType(source, R.id.tv_return_mile_tip, "field 'mTvReturnMileTip'", TextView.class);
    target.mTvReturnOilTip = Utils.findRequiredViewAsType(source, R.id.tv_return_oil_tip, "field 'mTvReturnOilTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoInfoFragment target = this.target;
    // Unbind works once; after target is cleared a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so code such as showCheckInfo must not run on this
    // fragment until it binds again.
    target.mRvTake = null;
    target.mTvTakeRemark = null;
    target.mTvReturnRemark = null;
    target.mRvReturn = null;
    target.mTvPickMileTip = null;
    target.mTvPickOilTip = null;
    target.mTvReturnMileTip = null;
    target.mTvReturnOilTip = null;
  }
}

/*
 * Assigns the four text views of a UserInfoViewHolder from the given root by id, throwing if any
 * is missing or not a TextView, and unbind sets them back to null. There are no click handlers, so
 * no view references are kept besides target.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class UserInfoViewHolder_ViewBinding implements Unbinder {
  private UserInfoViewHolder target;

  public UserInfoViewHolder_ViewBinding(UserInfoViewHolder target, View source) {
    this.target = target;

    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvUsername = null;
    target.mTvMobile = null;
    target.mTvCreateTime = null;
  }
}

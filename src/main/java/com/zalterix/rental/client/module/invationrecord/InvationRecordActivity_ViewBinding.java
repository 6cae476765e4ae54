/*
 * Looks up the title bar and list views of InvationRecordActivity by id and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.zalterix.rental.client.module.invationrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvationRecordActivity_ViewBinding implements Unbinder {
  private InvationRecordActivity target;

  /**
   * Each lookup throws with the field name in its message if the id is missing or the view has
   * another type.
   */
  public InvationRecordActivity_ViewBinding(InvationRecordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvInvationList = Utils.findRequiredViewAsType(source, R.id.rv_invation_list, "field 'mRvInvationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvationRecordActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvInvationList = null;
  }
}

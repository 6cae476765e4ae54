/*
 * Fills DeliverTypeDialog's ten bound fields from the source view and sends clicks on four of them
 * to onViewClicked. The dialog's ButterKnife.bind(this, customView) builds this class by name.
 * unbind clears the fields and click listeners once and throws if called again.
 */
package com.zalterix.rental.client.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class DeliverTypeDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DeliverTypeDialog target;

  /**
   * The four clickable views, kept so unbind can remove their listeners.
   */
  private View viewSpace;

  private View viewDialogCancelButton;

  private View viewRlStoreDeliver;

  private View viewRlDoorDeliver;

  public DeliverTypeDialog_ViewBinding(DeliverTypeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in source, and the message names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
    target.mSpace = view;
    viewSpace = view;
    // The debounced listener forwards the click to the dialog's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and type-checked in one call.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    // The cancel control is cast to ImageView here, so the layout must supply an ImageView under
    // this id, or the cast throws.
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", ImageView.class);
    viewDialogCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mIvDoorDeliver = Utils.findRequiredViewAsType(source, R.id.iv_door_deliver, "field 'mIvDoorDeliver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_door_deliver, "field 'mRlDoorDeliver' and method 'onViewClicked'");
    // The RelativeLayout type matches the field that setDeliverType selects on.
    target.mRlDoorDeliver = Utils.castView(view, R.id.rl_door_deliver, "field 'mRlDoorDeliver'", RelativeLayout.class);
    viewRlDoorDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mIvStoreDeliver = Utils.findRequiredViewAsType(source, R.id.iv_store_deliver, "field 'mIvStoreDeliver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_store_deliver, "field 'mRlStoreDeliver' and method 'onViewClicked'");
    target.mRlStoreDeliver = Utils.castView(view, R.id.rl_store_deliver, "field 'mRlStoreDeliver'", RelativeLayout.class);
    viewRlStoreDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading this.target and then nulling it makes a repeated unbind fail at once.
    DeliverTypeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSpace = null;
    target.mDialogTitle = null;
    target.mDialogCancelButton = null;
    target.mTvTitle2 = null;
    target.mIvDoorDeliver = null;
    target.mRlDoorDeliver = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mIvStoreDeliver = null;
    target.mRlStoreDeliver = null;

    // Listeners are removed from the saved views so no click reaches the released dialog.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewDialogCancelButton.setOnClickListener(null);
    viewDialogCancelButton = null;
    viewRlDoorDeliver.setOnClickListener(null);
    viewRlDoorDeliver = null;
    viewRlStoreDeliver.setOnClickListener(null);
    viewRlStoreDeliver = null;
  }
}

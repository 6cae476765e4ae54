/*
 * ButterKnife.bind in InsuranceDialog builds this class by name from the dialog and its custom
 * view. The constructor requires all five ids in that view and checks each type. unbind clears the
 * fields and the three click listeners, and throws if called again.
 */
package com.zalterix.rental.client.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.AdvancedWebView;

/**
 * Binds fields for the insurance dialog. The space above the sheet, the cancel button and the
 * right button route clicks to onViewClicked.
 */
public class InsuranceDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private InsuranceDialog target;

  /**
   * The clickable views are saved so unbind can remove their listeners.
   */
  private View viewSpace;

  private View viewDialogCancelButton;

  private View viewTvRightBtn;

  public InsuranceDialog_ViewBinding(InsuranceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
    target.mSpace = view;
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", ImageView.class);
    viewDialogCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Registered even when isCheckOrder later hides the button, since binding runs before that
    // check.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    viewTvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Must be an AdvancedWebView, because the dialog calls loadHtml on it.
    target.mAdvancedWebview = Utils.findRequiredViewAsType(source, R.id.advanced_webview, "field 'mAdvancedWebview'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields are cleared makes a second call throw.
    InsuranceDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSpace = null;
    target.mDialogCancelButton = null;
    target.mTvRightBtn = null;
    target.mTvTitle = null;
    target.mAdvancedWebview = null;

    // Removing the listeners keeps debounced clicks from reaching a released dialog.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewDialogCancelButton.setOnClickListener(null);
    viewDialogCancelButton = null;
    viewTvRightBtn.setOnClickListener(null);
    viewTvRightBtn = null;
  }
}

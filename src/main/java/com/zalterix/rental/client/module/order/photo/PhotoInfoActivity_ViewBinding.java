/*
 * Fills the activity's title bar and fragment container from the layout by ID, failing if a
 * required view is missing, and clears both on unbind.
 */
package com.zalterix.rental.client.module.order.photo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PhotoInfoActivity_ViewBinding implements Unbinder {
  private PhotoInfoActivity target;

  public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoInfoActivity target = this.target;
    // Throws when called twice, since the first call sets target to null and the fields can only
    // be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFragmentContent = null;
  }
}

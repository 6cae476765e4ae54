/*
 * Binds the three views of DepositDetailActivity by id and clears them on unbind.
 * findRequiredViewAsType throws if a view with that id is missing from the layout or has another
 * type, so the layout must provide all three.
 */
package com.zalterix.rental.client.module.order.deposit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DepositDetailActivity_ViewBinding implements Unbinder {
  private DepositDetailActivity target;

  public DepositDetailActivity_ViewBinding(DepositDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTabPromotion = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabPromotion'", TabLayout.class);
    target.mVpPromotion = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVpPromotion'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DepositDetailActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabPromotion = null;
    target.mVpPromotion = null;
  }
}

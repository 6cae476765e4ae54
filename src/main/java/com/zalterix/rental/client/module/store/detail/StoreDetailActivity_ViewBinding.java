/*
 * Connects StoreDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It wraps the navigate and contact views in debouncing
 * listeners that forward to onViewClicked. Those two views are also kept here so that unbind can
 * detach their listeners. unbind clears every field and listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.zalterix.rental.client.module.store.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener; viewContactStore serves the same purpose.
   */
  private View viewNavigateHere;

  private View viewContactStore;

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, and the
    // quoted field name appears in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigate_here, "field 'mTvNavigateHere' and method 'onViewClicked'");
    target.mTvNavigateHere = Utils.castView(view, R.id.tv_navigate_here, "field 'mTvNavigateHere'", TextView.class);
    viewNavigateHere = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_store, "field 'mTvContactStore' and method 'onViewClicked'");
    target.mTvContactStore = Utils.castView(view, R.id.tv_contact_store, "field 'mTvContactStore'", TextView.class);
    viewContactStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvStoreName = null;
    target.mTvAddressDetail = null;
    target.mTvBusinessTime = null;
    target.mTvNavigateHere = null;
    target.mTvContactStore = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through its views.
    viewNavigateHere.setOnClickListener(null);
    viewNavigateHere = null;
    viewContactStore.setOnClickListener(null);
    viewContactStore = null;
  }
}

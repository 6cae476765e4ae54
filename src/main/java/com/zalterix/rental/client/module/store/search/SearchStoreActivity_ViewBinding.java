/*
 * Assigns SearchStoreActivity's bound fields from views found under a root view, and attaches the
 * city view's click handler. The constructor fails if a required view is missing. unbind clears
 * every field and the listener, and it may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalterix.rental.client.module.store.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SearchStoreActivity_ViewBinding implements Unbinder {
  private SearchStoreActivity activity;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View cityView;

  public SearchStoreActivity_ViewBinding(SearchStoreActivity target, View source) {
    this.activity = target;
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    View cityView = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(cityView, R.id.tv_city, "field 'mTvCity'", TextView.class);
    this.cityView = cityView;
    // A debouncing listener filters out rapid repeat taps before calling onViewClicked.
    cityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtSearch'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    SearchStoreActivity target = this.activity;
    // A null activity means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRvSearch = null;
    target.mTvCity = null;
    target.mEtSearch = null;
    target.mTitle = null;

    this.cityView.setOnClickListener(null);
    this.cityView = null;
  }
}

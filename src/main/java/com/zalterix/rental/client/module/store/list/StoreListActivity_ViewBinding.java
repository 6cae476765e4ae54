/*
 * Connects StoreListActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and attaches debouncing click listeners to the city and
 * search views. unbind nulls every field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.zalterix.rental.client.module.store.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Kept only so unbind can detach its click listener; viewTvCity serves the same purpose.
   */
  private View viewEtSearch;

  private View viewTvCity;

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mRvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_city carries two handlers, so its listener calls the no-argument onViewClicked first and
    // then onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity', method 'onViewClicked', and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvModelList = null;
    target.mRvCarList = null;
    target.mRefreshLayout = null;
    target.mTvCity = null;
    target.mEtSearch = null;

    // Detaching the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}

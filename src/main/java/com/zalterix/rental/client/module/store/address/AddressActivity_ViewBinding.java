/*
 * Binds the address layout's search box, result list, city label and title bar to
 * AddressActivity's fields; the city label is the only clickable view, and unbind clears
 * everything.
 */
package com.zalterix.rental.client.module.store.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View cityView;

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    // Taps go through a debouncing listener, so rapid taps on the city label call onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtSearch'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mTvCity = null;
    target.mEtSearch = null;
    target.mTitle = null;

    // Detaching the listener drops the city label view's reference back to the activity.
    cityView.setOnClickListener(null);
    cityView = null;
  }
}

/*
 * Wires CarUserActivity's fields and click handler to views in its layout, and undoes that on
 * unbind. The constructor looks up each view by id and stores it on the activity. Taps on the add
 * button and the self option both go to onViewClicked. unbind clears those references and
 * listeners.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CarUserActivity_ViewBinding implements Unbinder {
  private CarUserActivity target;

  private View addButtonView;

  private View selfView;

  public CarUserActivity_ViewBinding(final CarUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    addButtonView = view;
    // The debouncing listener drops quick repeat taps, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "method 'onViewClicked'");
    selfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarUserActivity target = this.target;
    // A second unbind throws here instead of failing on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mBtnAdd = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
    selfView.setOnClickListener(null);
    selfView = null;
  }
}

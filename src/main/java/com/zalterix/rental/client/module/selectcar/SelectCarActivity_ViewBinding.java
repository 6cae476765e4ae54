/*
 * Connects SelectCarActivity's annotated fields and its single click handler to the views of a
 * given root. Every field is looked up with the required-view helpers, so a missing id or a view
 * of the wrong type fails at bind time instead of leaving a null field. Five views send clicks to
 * onViewClicked through DebouncingOnClickListener, which drops repeat clicks that arrive before
 * the next frame. Those views are also held here, so unbind can remove their listeners after
 * clearing the activity's fields. unbind may run only once.
 */
package com.zalterix.rental.client.module.selectcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SelectCarActivity target;

  /**
   * Each clickable view is held separately from the activity's fields so its listener can still be
   * removed after those fields are cleared.
   */
  private View distanceOrderView;

  private View brandOrderView;

  private View priceOrderView;

  private View otherOrderView;

  private View timeAddressView;

  /**
   * source is the root the ids are searched in. Views are bound in the same order as the
   * activity's fields, and a failed lookup stops binding with an exception naming the field.
   */
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_modify_time, "field 'mTvModifyTime'", ImageView.class);
    View view;
    // The distance, brand, price and other tabs are each looked up once, then cast into their
    // field and given a click listener, so the field and the handler share one view.
    view = Utils.findRequiredView(source, R.id.ll_distance_order, "field 'mLlDistanceOrder' and method 'onViewClicked'");
    target.mLlDistanceOrder = Utils.castView(view, R.id.ll_distance_order, "field 'mLlDistanceOrder'", LinearLayout.class);
    distanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to onViewClicked, which switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvDistanceOrder = Utils.findRequiredViewAsType(source, R.id.tv_distance_order, "field 'mTvDistanceOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_order, "field 'mLlBrandOrder' and method 'onViewClicked'");
    target.mLlBrandOrder = Utils.castView(view, R.id.ll_brand_order, "field 'mLlBrandOrder'", LinearLayout.class);
    brandOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_order, "field 'mLlPriceOrder' and method 'onViewClicked'");
    target.mLlPriceOrder = Utils.castView(view, R.id.ll_price_order, "field 'mLlPriceOrder'", LinearLayout.class);
    priceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_order, "field 'mLlOtherOrder' and method 'onViewClicked'");
    target.mLlOtherOrder = Utils.castView(view, R.id.ll_other_order, "field 'mLlOtherOrder'", LinearLayout.class);
    otherOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'mTvStartAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    // The time and address row only takes clicks; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_time_address, "method 'onViewClicked'");
    timeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    // Guards against a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvStartTime = null;
    target.mTvDays = null;
    target.mTvEndTime = null;
    target.mTvModifyTime = null;
    target.mLlDistanceOrder = null;
    target.mTvDistanceOrder = null;
    target.mLlBrandOrder = null;
    target.mLlPriceOrder = null;
    target.mLlOtherOrder = null;
    target.mRvModelList = null;
    target.mRvCarList = null;
    target.mRefreshLayout = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous listeners.
    distanceOrderView.setOnClickListener(null);
    distanceOrderView = null;
    brandOrderView.setOnClickListener(null);
    brandOrderView = null;
    priceOrderView.setOnClickListener(null);
    priceOrderView = null;
    otherOrderView.setOnClickListener(null);
    otherOrderView = null;
    timeAddressView.setOnClickListener(null);
    timeAddressView = null;
  }
}

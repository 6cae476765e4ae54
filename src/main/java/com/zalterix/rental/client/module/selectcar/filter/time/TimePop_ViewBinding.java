/*
 * Connects TimePop's view fields to views found by id in the inflated layout and sends clicks on
 * six of them to onViewClicked. Each clickable view is also kept in its own field so unbind can
 * remove its listener. unbind then clears every field on the target and may run only once.
 */
package com.zalterix.rental.client.module.selectcar.filter.time;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class TimePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TimePop target;

  /**
   * These six views are held only so unbind can clear their click listeners.
   */
  private View viewBgClick;
  private View startTimeClick;
  private View endTimeClick;
  private View rightBtnClick;
  private View takeCarCityClick;
  private View addressClick;

  public TimePop_ViewBinding(TimePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.viewBg, "field 'mViewBg' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.mViewBg = view;
    viewBgClick = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
    rightBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'mLlView'", LinearLayout.class);
    target.mTvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'mTvCityTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_car_city, "field 'mTvTakeCarCity' and method 'onViewClicked'");
    target.mTvTakeCarCity = Utils.castView(view, R.id.tv_take_car_city, "field 'mTvTakeCarCity'", TextView.class);
    takeCarCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'mTvAddressTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimePop target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBg = null;
    target.mTvStartTime = null;
    target.mTvDays = null;
    target.mTvEndTime = null;
    target.mTvRightBtn = null;
    target.mLlView = null;
    target.mTvCityTag = null;
    target.mTvTakeCarCity = null;
    target.mTvAddressTag = null;
    target.mTvAddress = null;

    // Removing the listeners releases the click handlers, which refer to the target, so the popup
    // is no longer held by its views.
    viewBgClick.setOnClickListener(null);
    viewBgClick = null;
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    rightBtnClick.setOnClickListener(null);
    rightBtnClick = null;
    takeCarCityClick.setOnClickListener(null);
    takeCarCityClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
  }
}

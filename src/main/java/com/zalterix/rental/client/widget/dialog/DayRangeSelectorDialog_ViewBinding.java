/*
 * Connects DayRangeSelectorDialog's bound fields to views in its custom layout and sends clicks to
 * onViewClicked. ButterKnife.bind(this, view) in the dialog finds this class by the dialog's class
 * name plus _ViewBinding and calls the (target, source) constructor. The constructor looks up
 * every field by id and puts a debouncing click listener on six of those views. unbind undoes this
 * by clearing the fields and listeners, and it may run only once.
 */
package com.zalterix.rental.client.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.contrarywind.view.WheelView;

public class DayRangeSelectorDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to detect a second call.
   */
  private DayRangeSelectorDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewSpace;

  private View viewDialogTitle;

  private View viewDialogConfirmButton;

  private View viewDialogCancelButton;

  private View viewLlStart;

  private View viewLlEnd;

  public DayRangeSelectorDialog_ViewBinding(DayRangeSelectorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
    target.mSpace = view;
    viewSpace = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_title, "field 'mDialogTitle' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, keeping the typed field in line with
    // the layout.
    target.mDialogTitle = Utils.castView(view, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    viewDialogTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", TextView.class);
    viewDialogCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'mDialogConfirmButton' and method 'onViewClicked'");
    target.mDialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'mDialogConfirmButton'", TextView.class);
    viewDialogConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mLineStart = Utils.findRequiredView(source, R.id.line_start, "field 'mLineStart'");
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'mLlStart' and method 'onViewClicked'");
    target.mLlStart = Utils.castView(view, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    viewLlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLineEnd = Utils.findRequiredView(source, R.id.line_end, "field 'mLineEnd'");
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'mLlEnd' and method 'onViewClicked'");
    target.mLlEnd = Utils.castView(view, R.id.ll_end, "field 'mLlEnd'", LinearLayout.class);
    viewLlEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheels are required too, so the layout must contain all six, including the hour, minute
    // and second wheels that the picker type hides.
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", WheelView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", WheelView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", WheelView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.min, "field 'mMin'", WheelView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", WheelView.class);
    target.mTimepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimepicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target and then nulls this.target, so a second call throws IllegalStateException
    // instead of clearing twice.
    DayRangeSelectorDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the dialog's references to the views.
    target.mSpace = null;
    target.mDialogTitle = null;
    target.mDialogCancelButton = null;
    target.mDialogConfirmButton = null;
    target.mTvStartTime = null;
    target.mLineStart = null;
    target.mLlStart = null;
    target.mTvEndTime = null;
    target.mLineEnd = null;
    target.mLlEnd = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mHour = null;
    target.mMin = null;
    target.mSecond = null;
    target.mTimepicker = null;

    // Detaching the listeners stops clicks from reaching onViewClicked after unbinding; the saved
    // view references are then dropped.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewDialogTitle.setOnClickListener(null);
    viewDialogTitle = null;
    viewDialogCancelButton.setOnClickListener(null);
    viewDialogCancelButton = null;
    viewDialogConfirmButton.setOnClickListener(null);
    viewDialogConfirmButton = null;
    viewLlStart.setOnClickListener(null);
    viewLlStart = null;
    viewLlEnd.setOnClickListener(null);
    viewLlEnd = null;
  }
}

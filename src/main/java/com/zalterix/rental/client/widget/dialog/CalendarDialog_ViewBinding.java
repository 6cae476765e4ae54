/*
 * Binds CalendarDialog's annotated fields to views found under a source view. The space view and
 * the cancel button each get a debounced click listener that calls the dialog's onViewClicked.
 * unbind clears the fields and listeners and can run only once.
 */
package com.zalterix.rental.client.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  private View viewSpace;

  private View viewCancelButton;

  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without one
    // of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
    target.mSpace = view;
    // The clickable views are kept here so unbind can remove their listeners after the target's
    // fields are cleared.
    viewSpace = view;
    // DebouncingOnClickListener ignores extra clicks that come in quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", TextView.class);
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRentFare = Utils.findRequiredViewAsType(source, R.id.tv_rent_fare, "field 'mTvRentFare'", TextView.class);
    target.mWeekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'mWeekLayout'", LinearLayout.class);
    target.mRecyclerCalendar = Utils.findRequiredViewAsType(source, R.id.recycler_calendar, "field 'mRecyclerCalendar'", RecyclerView.class);
    target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'mContainerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarDialog target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpace = null;
    target.mDialogTitle = null;
    target.mDialogCancelButton = null;
    target.mTvRentFare = null;
    target.mWeekLayout = null;
    target.mRecyclerCalendar = null;
    target.mContainerLl = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}

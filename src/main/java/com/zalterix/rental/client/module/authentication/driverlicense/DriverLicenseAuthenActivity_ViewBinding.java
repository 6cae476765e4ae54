/*
 * Binds the driver-licence screen's views to its fields and routes clicks on the two image views,
 * the submit button and the area row to onViewClicked. References to the clickable views are kept
 * so that unbind can detach their listeners as well as clear the fields. A second unbind throws
 * because the target is already null.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DriverLicenseAuthenActivity_ViewBinding implements Unbinder {
  private DriverLicenseAuthenActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewIvPositive;

  private View viewIvBack;

  private View viewBtnSubmit;

  private View viewLlArea;

  public DriverLicenseAuthenActivity_ViewBinding(final DriverLicenseAuthenActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    viewIvPositive = view;
    // DebouncingOnClickListener filters out taps that come in quick succession, so a fast double
    // tap does not open two pickers or send two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSumbmit' and method 'onViewClicked'");
    target.mBtnSumbmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSumbmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // The area row has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DriverLicenseAuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivPositive = null;
    target.ivBack = null;
    target.mBtnSumbmit = null;
    target.tv_area = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the released activity.
    viewIvPositive.setOnClickListener(null);
    viewIvPositive = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
  }
}

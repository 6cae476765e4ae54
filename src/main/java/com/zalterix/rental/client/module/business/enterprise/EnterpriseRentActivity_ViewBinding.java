/*
 * Connects the activity's annotated fields to their views by id and routes clicks on the city,
 * date, submit and driver views to onViewClicked, each through a debouncing listener. The
 * constructor does every lookup at once; unbind reverses it, clearing the fields and detaching the
 * four listeners, and may run only once.
 */
package com.zalterix.rental.client.module.business.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EnterpriseRentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private EnterpriseRentActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener without a new lookup.
   */
  private View cityClickView;

  private View dateClickView;

  private View submitClickView;

  private View driverClickView;

  public EnterpriseRentActivity_ViewBinding(final EnterpriseRentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityClickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mRlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'mRlCompanyName'", RelativeLayout.class);
    target.mEtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'mEtCompanyEmail'", EditText.class);
    target.mRlCompanyEmail = Utils.findRequiredViewAsType(source, R.id.rl_company_email, "field 'mRlCompanyEmail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver' and method 'onViewClicked'");
    target.mTvDriver = Utils.castView(view, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    driverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseRentActivity target = this.target;
    // A second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Fields are nulled so the activity no longer holds its views.
    target.mTitle = null;
    target.mEtUsername = null;
    target.mEtMobile = null;
    target.mTvCity = null;
    target.mTvDate = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;
    target.mEtCompanyName = null;
    target.mRlCompanyName = null;
    target.mEtCompanyEmail = null;
    target.mRlCompanyEmail = null;
    target.mTvDriver = null;

    // Each listener holds the activity, so removing it drops that reference from the view.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    driverClickView.setOnClickListener(null);
    driverClickView = null;
  }
}

/*
 * Connects SettingActivity's annotated fields to views in the inflated layout and sends clicks on
 * the four clickable views to onViewClicked. The constructor looks up each id, checks its type,
 * and fails with the quoted field description if the view is missing. It keeps the clickable views
 * so that unbind can detach their listeners. unbind clears the activity's fields and the
 * listeners, and it works only once.
 */
package com.zalterix.rental.client.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * The four view fields hold the click targets so that unbind can still reach them after it
   * clears the activity's fields.
   */
  private View aggreementRulesView;

  private View settingVersionView;

  private View aboutUsView;

  private View signOutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once as a plain View, cast for the field,
    // then stored and given a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_aggreement_rules, "field 'mLlAggreementRules' and method 'onViewClicked'");
    target.mLlAggreementRules = Utils.castView(view, R.id.ll_aggreement_rules, "field 'mLlAggreementRules'", LinearLayout.class);
    aggreementRulesView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a rapid double
    // tap calls onViewClicked once. The clicked view is passed on so the switch can tell the ids
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_version has no click handler, so it is neither kept nor given a listener.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_version, "field 'mLlSettingVersion' and method 'onViewClicked'");
    target.mLlSettingVersion = Utils.castView(view, R.id.ll_setting_version, "field 'mLlSettingVersion'", LinearLayout.class);
    settingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onViewClicked'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sing_out, "field 'mBtnSingOut' and method 'onViewClicked'");
    target.mBtnSingOut = Utils.castView(view, R.id.btn_sing_out, "field 'mBtnSingOut'", Button.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLlAggreementRules = null;
    target.mTvVersion = null;
    target.mLlSettingVersion = null;
    target.mLlAboutUs = null;
    target.mBtnSingOut = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    aggreementRulesView.setOnClickListener(null);
    aggreementRulesView = null;
    settingVersionView.setOnClickListener(null);
    settingVersionView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}

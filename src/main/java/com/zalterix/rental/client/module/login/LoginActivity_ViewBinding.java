/*
 * Assigns LoginActivity's view fields by id and routes clicks on the code, login, agreement and
 * image views to its onViewClicked. Each clickable view is also held in a private field so that
 * unbind can detach its listener after clearing the activity's fields. Construction and unbind
 * form a pair: unbind runs once, and a second call throws.
 */
package com.zalterix.rental.client.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View tvCodeView;

  private View tvLoginView;

  private View agreeProtocolView;

  private View wechatView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. findRequiredView throws if the id
    // is missing, and castView throws if the view has another type; both messages name the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // Debouncing listener, so a rapid repeat click is ignored instead of reaching onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text gets the same click listener as the buttons, in addition to the span
    // click set on it in initUI.
    view = Utils.findRequiredView(source, R.id.tv_agree_protocol, "field 'mTvAgreeProtocol' and method 'onViewClicked'");
    target.mTvAgreeProtocol = Utils.castView(view, R.id.tv_agree_protocol, "field 'mTvAgreeProtocol'", TextView.class);
    agreeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view's clicks reach the iv_wechat case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first call nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields on the activity are cleared first. Then each stored clickable view
    // loses its listener and its reference.
    target.mTitle = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mTvLogin = null;
    target.mTvAgreeProtocol = null;
    target.mIvWechat = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    agreeProtocolView.setOnClickListener(null);
    agreeProtocolView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}

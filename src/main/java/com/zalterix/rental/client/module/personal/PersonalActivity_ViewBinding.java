/*
 * Fills PersonalActivity's view fields from its layout and routes taps on five rows (avatar, sex,
 * WeChat, ID and driver certification) to onViewClicked through debouncing listeners. unbind
 * undoes both: it nulls the fields and detaches the listeners.
 */
package com.zalterix.rental.client.module.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonalActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View llAvatarView;

  private View llSexView;

  private View llWechatView;

  private View llCetificationView;

  private View llDriverCertificationView;

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout. The description string names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonTitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Each row is looked up once as a plain View and then cast, so the field and the listener
    // share the same view.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserWechat = Utils.findRequiredViewAsType(source, R.id.tv_user_wechat, "field 'tvUserWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_certification, "field 'tvUserCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cetification, "field 'llCetification' and method 'onViewClicked'");
    target.llCetification = Utils.castView(view, R.id.ll_cetification, "field 'llCetification'", LinearLayout.class);
    llCetificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserDriverCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_driver_certification, "field 'tvUserDriverCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_certification, "field 'llDriverCertification' and method 'onViewClicked'");
    target.llDriverCertification = Utils.castView(view, R.id.ll_driver_certification, "field 'llDriverCertification'", LinearLayout.class);
    llDriverCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls every bound field so the
   * activity no longer holds its views.
   */
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvUserPhone = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.llSex = null;
    target.tvUserWechat = null;
    target.llWechat = null;
    target.tvUserCertification = null;
    target.llCetification = null;
    target.tvUserDriverCertification = null;
    target.llDriverCertification = null;

    // Removes each listener before dropping the reference, so the views stop calling back into the
    // activity.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llCetificationView.setOnClickListener(null);
    llCetificationView = null;
    llDriverCertificationView.setOnClickListener(null);
    llDriverCertificationView = null;
  }
}

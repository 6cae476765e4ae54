/*
 * Binds the splash layout's views to SplashActivity's fields and routes taps on the ad image and
 * the skip label to onViewClicked; unbind undoes all of it.
 */
package com.zalterix.rental.client.module.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adView;

  private View jumpView;

  /**
   * findRequiredView throws with the quoted field description if an id is missing from the layout,
   * so binding fails at once instead of leaving a null field.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    adView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap cannot start the next screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlroot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mTvJump = null;
    target.mLlroot = null;

    // Removing the listeners drops the references the views hold back to the activity.
    adView.setOnClickListener(null);
    adView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}

/*
 * Butter Knife view binding for CustomerServiceActivity. The constructor looks up each view in the
 * inflated source and assigns it to the activity's fields. It also attaches debouncing click
 * listeners to the three contact rows, and each listener forwards to onViewClicked. unbind
 * reverses this: it clears the fields and detaches the listeners. It may run only once.
 */
package com.zalterix.rental.client.module.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private CustomerServiceActivity target;

  private View phoneView;

  private View wechatView;

  private View qqView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given class. The message names the field that failed.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mRvCommonProblem = Utils.findRequiredViewAsType(source, R.id.rv_common_problem, "field 'mRvCommonProblem'", RecyclerView.class);
        target.mTvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'mTvServicePhone'", TextView.class);
        target.mTvServiceWechat = Utils.findRequiredViewAsType(source, R.id.tv_service_wechat, "field 'mTvServiceWechat'", TextView.class);
        target.mTvServiceQq = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'mTvServiceQq'", TextView.class);
    // phoneView, wechatView and qqView keep each row view so unbind can remove its listener. They
    // are needed after the target's own fields are cleared.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "field 'mLlServicePhone' and method 'onViewClicked'");
    target.mLlServicePhone = Utils.castView(view, R.id.ll_service_phone, "field 'mLlServicePhone'", LinearLayout.class);
    phoneView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap on a row acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on as it is, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_wechat, "field 'mLlServiceWechat' and method 'onViewClicked'");
    target.mLlServiceWechat = Utils.castView(view, R.id.ll_service_wechat, "field 'mLlServiceWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_qq, "field 'mLlServiceQq' and method 'onViewClicked'");
    target.mLlServiceQq = Utils.castView(view, R.id.ll_service_qq, "field 'mLlServiceQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a second call fails at the null check.
    this.target = null;

    target.mTitle = null;
    target.mRvCommonProblem = null;
    target.mTvServicePhone = null;
    target.mTvServiceWechat = null;
    target.mTvServiceQq = null;
    target.mLlServicePhone = null;
    target.mLlServiceWechat = null;
    target.mLlServiceQq = null;

    // Removing the listeners stops the row views from keeping a reference to the activity through
    // the anonymous listener classes.
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}

/*
 * Connects RegisterCouponActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's fields and sends clicks on tv_login and
 * tv_submit to onViewClicked. The two button views are kept here so that unbind can detach their
 * listeners and null every field it set; unbind may run only once.
 */
package com.zalterix.rental.client.module.coupon.regist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * <p>注册赠送优惠券页面<p>
 */

public class RegisterCouponActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as cleared.
     */
    private RegisterCouponActivity target;

    private View viewTvLogin;
    private View viewTvSubmit;

    public RegisterCouponActivity_ViewBinding(final RegisterCouponActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the layout lacks the id or the view has
        // another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'mTvCouponTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNewUserTip = Utils.findRequiredViewAsType(source, R.id.tv_new_user_tip, "field 'mTvNewUserTip'", TextView.class);
        // tv_login is both a field and a click target, so it is fetched once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        // Both buttons call onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_submit has no field, only a click handler, so viewTvSubmit is the only place that
        // keeps it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterCouponActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Cleared before the fields so that a second call hits the exception above.
        this.target = null;

        target.mTitle = null;
        target.mTvCouponTip = null;
        target.mRecyclerView = null;
        target.mTvNewUserTip = null;
        target.mTvLogin = null;

        // The listeners capture the activity, so detaching them stops the views from referencing
        // it.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

    }

}

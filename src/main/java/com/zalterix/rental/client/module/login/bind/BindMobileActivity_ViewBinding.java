/*
 * Connects BindMobileActivity's view fields and click handler to the inflated layout, and undoes
 * this on unbind. The constructor looks up each view by id, writes it into the activity's fields
 * and routes taps on the code and submit views to onViewClicked. unbind clears those fields and
 * listeners.
 */
package com.zalterix.rental.client.module.login.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    private View tvCodeView;
    private View tvLoginView;

    public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The view is looked up once and serves both as the mTvCode field and as the click target.
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
        // Debounced listener that forwards to onViewClicked, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindMobileActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtMobile = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mTvLogin = null;

        // Removing the listeners drops the views' references back to the activity.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}

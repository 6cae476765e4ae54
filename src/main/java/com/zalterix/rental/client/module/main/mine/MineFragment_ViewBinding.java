/*
 * Connects MineFragment's annotated fields to views in its inflated layout and sends taps on seven
 * views to onViewClicked. The constructor looks up each view by id, assigns it to the fragment,
 * and keeps the clickable ones in fields. unbind reverses this by nulling the fragment's view
 * fields and removing the listeners. It must follow the constructor and may be called only once.
 */
package com.zalterix.rental.client.module.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private MineFragment target;

    /**
     * These clickable views are kept here so unbind can still remove their listeners after the
     * fragment's own fields are nulled.
     */
    private View toAuthView;
    private View userInfoView;
    private View couponView;
    private View serviceView;
    private View violationView;
    private View settingView;
    private View shareView;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the quoted field if the id is missing from
        // the layout or has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'mTvAvatar'", ImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        // For clickable views, lookup and cast are separate steps so the same View can be stored
        // and given a click listener.
        View view = Utils.findRequiredView(source, R.id.tv_to_auth, "field 'mTvToAuth' and method 'onViewClicked'");
        target.mTvToAuth = Utils.castView(view, R.id.tv_to_auth, "field 'mTvToAuth'", TextView.class);
        toAuthView = view;
        // The debouncing listener ignores further taps until its queued reset runs on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every listener forwards the tapped view itself, which lets the single onViewClicked
        // method switch on its id.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo' and method 'onViewClicked'");
        target.mLlUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
        target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
        target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_violation, "field 'mTvViolation' and method 'onViewClicked'");
        target.mTvViolation = Utils.castView(view, R.id.tv_violation, "field 'mTvViolation'", TextView.class);
        violationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon' and method 'onViewClicked'");
        target.mTvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the fragment's view fields are still
        // cleared below.
        MineFragment target = this.target;
        // A second call to unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment stops referencing the layout's views once its view is torn down.
        target.mTitle = null;
        target.mTvAvatar = null;
        target.mTvUsername = null;
        target.mTvToAuth = null;
        target.mLlUserInfo = null;
        target.mTvService = null;
        target.mTvSetting = null;
        target.mTvViolation = null;
        target.mTvCoupon = null;
        target.mTvShare = null;

        // Removing the listeners drops the views' references to the listener objects, which hold
        // the fragment.
        toAuthView.setOnClickListener(null);
        toAuthView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        violationView.setOnClickListener(null);
        violationView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

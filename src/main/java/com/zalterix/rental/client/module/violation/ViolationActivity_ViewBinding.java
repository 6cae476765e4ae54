/*
 * Connects ViolationActivity's title bar, tab strip and pager fields to views found by id in the
 * given root, and clears them again on unbind.
 */
package com.zalterix.rental.client.module.violation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ViolationActivity_ViewBinding implements Unbinder {
    private ViolationActivity target;

    public ViolationActivity_ViewBinding(ViolationActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from the layout or the view has another
        // type, so the layout must contain all three views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTabViolation = Utils.findRequiredViewAsType(source, R.id.tab_violation, "field 'mTabViolation'", TabLayout.class);
        target.mVpViolation = Utils.findRequiredViewAsType(source, R.id.vp_violation, "field 'mVpViolation'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ViolationActivity target = this.target;
        // Because target is cleared right after this check, a second unbind call throws here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
        target.mTabViolation = null;
        target.mVpViolation = null;
    }
}

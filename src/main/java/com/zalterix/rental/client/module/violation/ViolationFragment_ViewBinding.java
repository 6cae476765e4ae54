/*
 * Connects ViolationFragment's list and refresh layout fields to views found by id under the
 * fragment's root, and clears them on unbind.
 */
package com.zalterix.rental.client.module.violation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViolationFragment_ViewBinding implements Unbinder {
    private ViolationFragment target;

    public ViolationFragment_ViewBinding(ViolationFragment target, View source) {
        this.target = target;

        // Both lookups fail immediately when the id is missing from the layout or the view has the
        // wrong type.
        target.mRvViolationList = Utils.findRequiredViewAsType(source, R.id.rv_violation_list, "field 'mRvViolationList'", RecyclerView.class);
        target.mRefreshLayoutViolaitonList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_violation_list, "field 'mRefreshLayoutViolaitonList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ViolationFragment target = this.target;
        // A second unbind throws here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRvViolationList = null;
        target.mRefreshLayoutViolaitonList = null;
    }
}

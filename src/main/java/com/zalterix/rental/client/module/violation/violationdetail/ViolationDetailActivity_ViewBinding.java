/*
 * Connects every view field of ViolationDetailActivity to its view found by id in the given root,
 * and routes clicks on the contact button to onViewClicked. unbind reverses both: it clears the
 * fields, removes the click listener and drops the held button view, so the activity is no longer
 * reached through that listener.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ViolationDetailActivity_ViewBinding implements Unbinder {
    private ViolationDetailActivity target;

    private View viewContactService;

    /**
     * target is final so that the click listener created below can call it.
     */
    public ViolationDetailActivity_ViewBinding(final ViolationDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if its id is missing from the layout or the view is
        // not of the named type. Every listed id must therefore exist in the detail layout.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvViolationDescription = Utils.findRequiredViewAsType(source, R.id.tv_violation_description, "field 'mTvViolationDescription'", TextView.class);
        target.mTvViolationAddress = Utils.findRequiredViewAsType(source, R.id.tv_violation_address, "field 'mTvViolationAddress'", TextView.class);
        target.mTvViolationStatus = Utils.findRequiredViewAsType(source, R.id.tv_violation_status, "field 'mTvViolationStatus'", TextView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'mTvCarDes'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'mTvPickAddress'", TextView.class);
        target.mTvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
        // The button is first found as a plain view, so the same view can both be cast into the
        // field and receive the listener. The description names both the field and the method for
        // error messages.
        view = Utils.findRequiredView(source, R.id.btn_contact_service, "field 'mBtnContactService' and method 'onViewClicked'");
        target.mBtnContactService = Utils.castView(view, R.id.btn_contact_service, "field 'mBtnContactService'", Button.class);
        // Held so that unbind can remove the listener even after the field has been cleared.
        viewContactService = view;
        // The debouncing listener ignores clicks that come too soon after a previous one, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        ViolationDetailActivity target = this.target;
        // Throws on a second unbind, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
        target.mTvEmpty = null;
        target.mTvDate = null;
        target.mTvViolationDescription = null;
        target.mTvViolationAddress = null;
        target.mTvViolationStatus = null;
        target.mTvOrderNum = null;
        target.mTvCarDes = null;
        target.mTvAmount = null;
        target.mTvStartDate = null;
        target.mTvOrderMoney = null;
        target.mTvEndDate = null;
        target.mTvPickAddress = null;
        target.mTvReturnAddress = null;
        target.mBtnContactService = null;
        target.mLlDetail = null;
        target.mTvMoney = null;
        target.mTvScore = null;

        // Removing the listener stops later clicks from reaching the activity, whose view fields
        // are now null.
        viewContactService.setOnClickListener(null);
        viewContactService = null;
    }
}

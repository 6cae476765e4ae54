/*
 * Connects IdCardAuthenticationActivity's view fields and click handler to the inflated layout and
 * later releases them. The constructor looks up each view by id and stores it in the matching
 * activity field. It routes the submit button and the scan layout through debounced listeners to
 * onViewClicked, which tells them apart by view id. unbind reverses all of this and may be called
 * only once.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.EditTextWithClearButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IdCardAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private IdCardAuthenticationActivity target;
    /**
     * This reference and the next are kept only so unbind can detach the click listeners it
     * installed.
     */
    private View submitButtonView;
    private View scanLayoutView;

    public IdCardAuthenticationActivity_ViewBinding(final IdCardAuthenticationActivity activity, View source) {
        target = activity;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name goes into that error message.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        activity.tvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'tvScan'", ImageView.class);
        activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextWithClearButton.class);
        activity.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditTextWithClearButton.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a Button before it is assigned.
        View btnSubmitIdCardClickView = Utils.findRequiredView(source, R.id.btn_submit_id_card, "field 'btnSubmitIdCard' and method 'onViewClicked'");
        activity.btnSubmitIdCard = Utils.castView(btnSubmitIdCardClickView, R.id.btn_submit_id_card, "field 'btnSubmitIdCard'", Button.class);
        submitButtonView = btnSubmitIdCardClickView;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on submit sends a
        // single request.
        btnSubmitIdCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvIdCardDescription = Utils.findRequiredViewAsType(source, R.id.tv_id_card_description, "field 'tvIdCardDescription'", TextView.class);
        View llScanIdCardClickView = Utils.findRequiredView(source, R.id.ll_scan_id_card, "field 'mLlScanIdCard' and method 'onViewClicked'");
        activity.mLlScanIdCard = Utils.castView(llScanIdCardClickView, R.id.ll_scan_id_card, "field 'mLlScanIdCard'", LinearLayout.class);
        scanLayoutView = llScanIdCardClickView;
        llScanIdCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mIvIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'mIvIdCard'", ImageView.class);
    }

    @Override
    public void unbind() {
        IdCardAuthenticationActivity activity = target;
        // A second unbind call fails here instead of clearing the fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields are nulled, so even a partly finished unbind
        // counts as done.
        target = null;

        activity.mTitle = null;
        activity.tvScan = null;
        activity.etName = null;
        activity.etIdNumber = null;
        activity.btnSubmitIdCard = null;
        activity.tvIdCardDescription = null;
        activity.mLlScanIdCard = null;
        activity.mIvIdCard = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        scanLayoutView.setOnClickListener(null);
        scanLayoutView = null;

    }
}

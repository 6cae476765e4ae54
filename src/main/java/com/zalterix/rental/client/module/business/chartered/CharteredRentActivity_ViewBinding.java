/*
 * Wires CharteredRentActivity's fields and clicks to the views of its layout. The constructor
 * looks up each required view by id, casts it and assigns it to the activity. For the city, date,
 * submit and number views, it also keeps the view and attaches a listener that forwards clicks to
 * onViewClicked. unbind reverses this: it clears the activity's fields, detaches the four
 * listeners and then refuses to run a second time.
 */
package com.zalterix.rental.client.module.business.chartered;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CharteredRentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CharteredRentActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View viewTvCity;
    private View viewTvDate;
    private View viewBtnSubmit;
    private View viewTvNumber;

    public CharteredRentActivity_ViewBinding(final CharteredRentActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an error naming the field if the layout lacks the id or
        // the view has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another.
        // This keeps a quick double tap from, for example, submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mRlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_company_name, "field 'mRlCompanyName'", RelativeLayout.class);
        target.mEtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'mEtCompanyEmail'", EditText.class);
        target.mRlCompanyEmail = Utils.findRequiredViewAsType(source, R.id.rl_company_email, "field 'mRlCompanyEmail'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
        target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        viewTvNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the activity.
        CharteredRentActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtUsername = null;
        target.mEtMobile = null;
        target.mTvCity = null;
        target.mTvDate = null;
        target.mEtRemark = null;
        target.mBtnSubmit = null;
        target.mEtCompanyName = null;
        target.mRlCompanyName = null;
        target.mEtCompanyEmail = null;
        target.mRlCompanyEmail = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mTvNumber = null;

        // Removing the listeners drops their references to the activity held by the views.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvNumber.setOnClickListener(null);
        viewTvNumber = null;
    }
}

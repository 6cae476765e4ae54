/*
 * Connects CarTimeStoreViewHolder's annotated fields to the views under a source view. The
 * constructor finds each view by id and casts it to the field's type. Five clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are remembered so
 * unbind can detach them. unbind clears the holder's view fields and listeners and may run only
 * once.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class CarTimeStoreViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then works as the guard against a second unbind.
     */
    private CarTimeStoreViewHolder target;

    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private View pickDetailView;
    private View returnDetailView;
    private View serviceStoreDetailView;
    private View returnModifyView;
    private View checkInfoView;

    public CarTimeStoreViewHolder_ViewBinding(final CarTimeStoreViewHolder target, View source) {
        this.target = target;

        // Reused for each clickable view so the same View instance is both cast into the field and
        // given the listener.
        View view;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, naming the field from the description string.
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        target.mTvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'mTvCarDes'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'mTvPickAddress'", TextView.class);
        target.mTvPickModify = Utils.findRequiredViewAsType(source, R.id.tv_pick_modify, "field 'mTvPickModify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pick_detail, "field 'mTvPickDetail' and method 'onViewClicked'");
        target.mTvPickDetail = Utils.castView(view, R.id.tv_pick_detail, "field 'mTvPickDetail'", TextView.class);
        pickDetailView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread pass, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener forwards to the one handler, which tells the views apart by id.
                target.onViewClicked(v);
            }
        });

        target.mTvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_return_modify, "field 'mTvReturnModify' and method 'onViewClicked'");
        target.mTvReturnModify = Utils.castView(view, R.id.tv_return_modify, "field 'mTvReturnModify'", TextView.class);
        returnModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_return_detail, "field 'mTvReturnDetail' and method 'onViewClicked'");
        target.mTvReturnDetail = Utils.castView(view, R.id.tv_return_detail, "field 'mTvReturnDetail'", TextView.class);
        returnDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvServiceStore = Utils.findRequiredViewAsType(source, R.id.tv_service_store, "field 'mTvServiceStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_store_detail, "field 'mTvServiceStoreDetail' and method 'onViewClicked'");
        target.mTvServiceStoreDetail = Utils.castView(view, R.id.tv_service_store_detail, "field 'mTvServiceStoreDetail'", TextView.class);
        serviceStoreDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRlServiceStore = Utils.findRequiredViewAsType(source, R.id.rl_service_store, "field 'mRlServiceStore'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_info, "field 'mTvCheckInfo' and method 'onViewClicked'");
        target.mTvCheckInfo = Utils.castView(view, R.id.tv_check_info, "field 'mTvCheckInfo'", TextView.class);
        checkInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRlCheckCar = Utils.findRequiredViewAsType(source, R.id.rl_check_car, "field 'mRlCheckCar'", RelativeLayout.class);
    }

    /**
     * Throws if called twice. The target reference is dropped first, then each view field is
     * cleared so the holder no longer keeps views alive.
     */
    @Override
    public void unbind() {
        CarTimeStoreViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvCar = null;
        target.mTvCarBrand = null;
        target.mTvCarDes = null;
        target.mTvStartTime = null;
        target.mTvDays = null;
        target.mTvEndTime = null;
        target.mTvPickAddress = null;
        target.mTvPickModify = null;
        target.mTvPickDetail = null;
        target.mTvReturnAddress = null;
        target.mTvReturnModify = null;
        target.mTvReturnDetail = null;
        target.mTvServiceStore = null;
        target.mTvServiceStoreDetail = null;
        target.mRlServiceStore = null;
        target.mTvCheckInfo = null;
        target.mRlCheckCar = null;

        // Removing the listeners drops their references to the holder; the stored views are then
        // cleared as well.
        pickDetailView.setOnClickListener(null);
        pickDetailView = null;
        returnModifyView.setOnClickListener(null);
        returnModifyView = null;
        returnDetailView.setOnClickListener(null);
        returnDetailView = null;
        serviceStoreDetailView.setOnClickListener(null);
        serviceStoreDetailView = null;
        checkInfoView.setOnClickListener(null);
        checkInfoView = null;
    }
}

/*
 * Connects SubmitOrderActivity's view fields to the views inside a given source view, and sends
 * clicks on nine of them to the activity's single onViewClicked method. The constructor looks up
 * each view by id, casts it and writes it straight into the activity's fields, so those fields
 * must be visible from this package. Clickable views are also kept in this object's own fields,
 * because unbind still needs them after the activity's fields are cleared. unbind may run once: it
 * nulls every activity field, detaches every click listener, and throws if the bindings are
 * already gone.
 */
package com.zalterix.rental.client.module.order.submit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private SubmitOrderActivity activity;
    /**
     * These nine fields each keep one clicked view so unbind can detach its listener; by then the
     * activity's matching fields are already null, and the change-user view has no activity field
     * at all.
     */
    private View submitView;
    private View fareDetailView;
    private View couponPriceView;
    private View pickDetailView;
    private View returnModifyView;
    private View returnDetailView;
    private View deliveryTypeView;
    private View serviceStoreDetailView;
    private View changeUserView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class stops binding with an
     * exception carrying the quoted description, so the layout under source must contain all of
     * these ids. activity is final because each anonymous listener below captures it.
     */
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity activity, View source) {
        this.activity = activity;
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        activity.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        activity.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        activity.mTvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'mTvCarDes'", TextView.class);
        activity.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        activity.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        activity.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        activity.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
        activity.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        activity.mTvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
        activity.mTvFareTips = Utils.findRequiredViewAsType(source, R.id.tv_fare_tips, "field 'mTvFareTips'", TextView.class);

        // A clickable view is fetched once as a plain View and then cast for the field, so the
        // same instance gets both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        activity.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // Kept here so unbind can remove the listener, which holds a reference to activity.
        submitView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has been
        // handled. A quick double tap on submit calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method, so the activity has to tell clicks
                // apart by the id of v.
                activity.onViewClicked(v);
            }
        });

        // The fare-detail target is a RelativeLayout row rather than a TextView, but it shares the
        // same click method.
        view = Utils.findRequiredView(source, R.id.rl_fare_detail, "field 'mRlFareDetail' and method 'onViewClicked'");
        activity.mRlFareDetail = Utils.castView(view, R.id.rl_fare_detail, "field 'mRlFareDetail'", RelativeLayout.class);
        fareDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // The coupon label gets no listener; only the coupon price view is bound for taps.
        activity.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_coupon_price, "field 'mTvCouponPrice' and method 'onViewClicked'");
        activity.mTvCouponPrice = Utils.castView(view, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        couponPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.mTvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'mTvPickAddress'", TextView.class);
        // The pick-side modify view is bound as a field only and gets no click listener, unlike
        // the return-side modify view below.
        activity.mTvPickModify = Utils.findRequiredViewAsType(source, R.id.tv_pick_modify, "field 'mTvPickModify'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_pick_detail, "field 'mTvPickDetail' and method 'onViewClicked'");
        activity.mTvPickDetail = Utils.castView(view, R.id.tv_pick_detail, "field 'mTvPickDetail'", TextView.class);
        pickDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });


        activity.mTvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_return_modify, "field 'mTvReturnModify' and method 'onViewClicked'");
        activity.mTvReturnModify = Utils.castView(view, R.id.tv_return_modify, "field 'mTvReturnModify'", TextView.class);
        returnModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_return_detail, "field 'mTvReturnDetail' and method 'onViewClicked'");
        activity.mTvReturnDetail = Utils.castView(view, R.id.tv_return_detail, "field 'mTvReturnDetail'", TextView.class);
        returnDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delivery_type, "field 'mTvDeliveryType' and method 'onViewClicked'");
        activity.mTvDeliveryType = Utils.castView(view, R.id.tv_delivery_type, "field 'mTvDeliveryType'", TextView.class);
        deliveryTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // From here down to the service-store label the views are display-only and get no
        // listeners.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mLlInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
        activity.mTvCarDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_amount, "field 'mTvCarDepositAmount'", TextView.class);
        activity.mTvViolationAmount = Utils.findRequiredViewAsType(source, R.id.tv_violation_amount, "field 'mTvViolationAmount'", TextView.class);
        activity.mTvDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tip, "field 'mTvDepositTip'", TextView.class);
        activity.mTvServiceStore = Utils.findRequiredViewAsType(source, R.id.tv_service_store, "field 'mTvServiceStore'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_service_store_detail, "field 'mTvServiceStoreDetail' and method 'onViewClicked'");
        activity.mTvServiceStoreDetail = Utils.castView(view, R.id.tv_service_store_detail, "field 'mTvServiceStoreDetail'", TextView.class);
        serviceStoreDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.mRlServiceStore = Utils.findRequiredViewAsType(source, R.id.rl_service_store, "field 'mRlServiceStore'", RelativeLayout.class);
        activity.mTvOtherTips = Utils.findRequiredViewAsType(source, R.id.tv_other_tips, "field 'mTvOtherTips'", TextView.class);
        // These tip views are also display-only and are cleared in unbind like the other fields.
        activity.mLlOtherTips = Utils.findRequiredViewAsType(source, R.id.ll_other_tips, "field 'mLlOtherTips'",
                LinearLayout.class);

        // This view is bound for its click alone, with no activity field, so changeUserView is the
        // only reference the binding keeps to it.
        view = Utils.findRequiredView(source, R.id.tv_change_user, "method 'onViewClicked'");
        changeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local first so its fields can still be cleared after
        // this.activity is nulled.
        SubmitOrderActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this before any other work makes a later unbind call hit the check above and
        // throw.
        this.activity = null;
        // After these assignments the activity no longer points at any view of the layout, so code
        // that reads these fields after unbind sees null.
        target.mTitle = null;
        target.mIvCar = null;
        target.mTvCarBrand = null;
        target.mTvCarDes = null;
        target.mTvStartTime = null;
        target.mTvDays = null;
        target.mTvEndTime = null;
        target.mTvUserInfo = null;
        target.mTvPrice = null;
        target.mTvPriceDetail = null;
        target.mTvFareTips = null;
        target.mTvSubmit = null;
        target.mRlFareDetail = null;
        target.mTvCoupon = null;
        target.mTvCouponPrice = null;
        target.mTvPickAddress = null;
        target.mTvPickModify = null;
        target.mTvPickDetail = null;
        target.mTvReturnAddress = null;
        target.mTvReturnModify = null;
        target.mTvReturnDetail = null;
        target.mTvDeliveryType = null;
        target.mRecyclerView = null;
        target.mLlInsurance = null;
        target.mTvCarDepositAmount = null;
        target.mTvViolationAmount = null;
        target.mTvDepositTip = null;
        target.mTvServiceStore = null;
        target.mTvServiceStoreDetail = null;
        target.mRlServiceStore = null;
        target.mTvOtherTips = null;
        target.mLlOtherTips = null;
        // Listeners are removed because each one captures activity, which would otherwise stay
        // reachable from these views; the views come from the binding's own fields, so clearing
        // the activity's fields first does not affect this.
        submitView.setOnClickListener(null);
        submitView = null;
        fareDetailView.setOnClickListener(null);
        fareDetailView = null;
        couponPriceView.setOnClickListener(null);
        couponPriceView = null;
        pickDetailView.setOnClickListener(null);
        pickDetailView = null;
        returnModifyView.setOnClickListener(null);
        returnModifyView = null;
        returnDetailView.setOnClickListener(null);
        returnDetailView = null;
        deliveryTypeView.setOnClickListener(null);
        deliveryTypeView = null;
        serviceStoreDetailView.setOnClickListener(null);
        serviceStoreDetailView = null;
        // The change-user view is cleared the same way even though the activity never held it.
        changeUserView.setOnClickListener(null);
        changeUserView = null;
    }
}

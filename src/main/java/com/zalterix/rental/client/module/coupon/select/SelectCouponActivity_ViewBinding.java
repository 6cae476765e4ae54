/*
 * Binds SelectCouponActivity's title bar, list and no-coupon button to their layout views for
 * ButterKnife. Clicks on the button reach onViewClicked through a DebouncingOnClickListener that
 * drops rapid repeat clicks. unbind clears those fields and the listener, and it may be called
 * only once.
 */
package com.zalterix.rental.client.module.coupon.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * <p>下单时，选择优惠券页面<p>
 */

public class SelectCouponActivity_ViewBinding implements Unbinder {
    private SelectCouponActivity target;

    /**
     * Kept so that unbind can detach the click listener, which holds the activity.
     */
    private View viewTvUseCoupon;

    public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
        // The no-coupon button is both a field and a click target; the handler takes no view
        // argument because only this view uses it.
        view = Utils.findRequiredView(source, R.id.tv_use_coupon, "field 'mTvUseCoupon' and method 'onViewClicked'");
        target.mTvUseCoupon = Utils.castView(view, R.id.tv_use_coupon, "field 'mTvUseCoupon'", TextView.class);
        viewTvUseCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCouponActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mTitle = null;
        target.mRvOrderList = null;
        target.mTvUseCoupon = null;

        viewTvUseCoupon.setOnClickListener(null);
        viewTvUseCoupon = null;

    }

}

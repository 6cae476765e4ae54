/*
 * Connects a FilterPricePop to its inflated content view. It looks up eight views by id, writes
 * them into the target's package-private fields, and wires the background and the two buttons to
 * the shared onViewClicked, which tells them apart by id. Each clickable view is also kept in its
 * own field so that unbind can detach its listener. unbind nulls the target fields and the
 * listeners, and it throws if called twice.
 */
package com.zalterix.rental.client.module.selectcar.filter.price;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.jaygoo.widget.RangeSeekBar;

public class FilterPricePop_ViewBinding implements Unbinder {
    private FilterPricePop target;
    private View viewBgView;
    private View tvLeftBtnView;
    private View tvRightBtnView;

    public FilterPricePop_ViewBinding(final FilterPricePop target, View source) {
        this.target = target;

        // Throws if the id is missing from the inflated layout or the view has another type,
        // naming the field in the message, so pop_filter_price must keep these ids and types.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
        target.viewBg = view;
        viewBgView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", RangeSeekBar.class);
        target.mNs = Utils.findRequiredViewAsType(source, R.id.ns, "field 'mNs'", NestedScrollView.class);
        target.mTvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'mTvFilterResult'", TextView.class);
        View view1;
        // The view is looked up once. The raw view is kept for its click listener and for unbind,
        // and the typed cast goes into the target field.
        target.mTvLeftBtn = Utils.castView(
                view1 = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'mTvLeftBtn' and method 'onViewClicked'"),
                R.id.tv_left_btn, "field 'mTvLeftBtn'", TextView.class);
        tvLeftBtnView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
        View view2;
        target.mTvRightBtn = Utils.castView(
                view2 = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'mTvRightBtn' and method 'onViewClicked'"),
                R.id.tv_right_btn, "field 'mTvRightBtn'", TextView.class);
        tvRightBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FilterPricePop target = this.target;
        if (target == null) {
            // The first unbind sets target to null, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.viewBg = null;
        target.mRangeBar = null;
        target.mNs = null;
        target.mTvFilterResult = null;
        target.mTvLeftBtn = null;
        target.mTvRange = null;
        target.mTvRightBtn = null;

        // Detaching the listeners drops each view's reference to the target, which the anonymous
        // listeners hold through the final parameter.
        viewBgView.setOnClickListener(null);
        viewBgView = null;
        tvLeftBtnView.setOnClickListener(null);
        tvLeftBtnView = null;
        tvRightBtnView.setOnClickListener(null);
        tvRightBtnView = null;
    }
}

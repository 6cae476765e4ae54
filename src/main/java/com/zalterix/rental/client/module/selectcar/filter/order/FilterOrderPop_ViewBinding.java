/*
 * Connects a FilterOrderPop to its inflated content view. It looks up the list and the background
 * view by id, writes them into the target's package-private fields, and sends background clicks to
 * onViewClicked. unbind clears those fields and the click listener, and it may run only once per
 * binding.
 */
package com.zalterix.rental.client.module.selectcar.filter.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;

public class FilterOrderPop_ViewBinding implements Unbinder {
    private FilterOrderPop target;
    private View viewBgView;

    public FilterOrderPop_ViewBinding(final FilterOrderPop target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
        target.viewBg = view;
        viewBgView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, so
        // one tap starts at most one hide.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FilterOrderPop target = this.target;
        if (target == null) {
            // target was set to null by the first unbind, so a second call lands here and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.viewBg = null;

        // Removing the listener drops the view's reference to the target, which the anonymous
        // listener holds.
        viewBgView.setOnClickListener(null);
        viewBgView = null;
    }
}

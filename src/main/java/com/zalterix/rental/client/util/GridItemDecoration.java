/*
 * Sets left and right insets on each cell of a grid RecyclerView so that every column gives up the
 * same total width, and adds vertical gaps between rows. The constructor precomputes per-column
 * insets once. getItemOffsets looks them up by position modulo spanCount, which assumes one item
 * per column in order.
 */
package com.zalterix.rental.client.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recyclerview 均分item
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int decoration;
    private boolean includeEdge;
    private int left[];
    private int right[];

    public GridItemDecoration(int spanCount, int decoration, boolean include_edge) {
        this.spanCount = spanCount;
        this.decoration = decoration;
        this.includeEdge = include_edge;

        // This is each item's share of all gaps: spanCount + 1 gaps with edges, spanCount - 1
        // without. With spanCount 3 and decoration 30 including edges, the share is 40, left is
        // 30, 20, 10 and right is 10, 20, 30.
        final int totalPartDecoration;
        if (include_edge) {
            totalPartDecoration = decoration + Math.round(decoration * 1f / spanCount);
        } else {
            totalPartDecoration = Math.round(decoration * 1f * (spanCount - 1) / spanCount);
        }

        this.left = new int[spanCount];
        this.right = new int[spanCount];

        for (int i = 0; i < spanCount; i++) {
            if (i == 0) {
                if (include_edge) {
                    left[i] = decoration;
                } else {
                    left[i] = 0;
                }
            } else {
                // Column i's left inset is decoration minus the previous column's right inset, so
                // each pair of neighbours adds up to exactly decoration.
                left[i] = decoration - (totalPartDecoration - left[i - 1]);
            }
            right[i] = totalPartDecoration - left[i];
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childViewPosition = parent.getChildAdapterPosition(view);
        if (childViewPosition == RecyclerView.NO_POSITION) {
            childViewPosition = parent.getChildLayoutPosition(view);
            if (childViewPosition == RecyclerView.NO_POSITION) {
                return;
            }
        }

        int serialPosition = childViewPosition % spanCount;
        outRect.left = left[serialPosition];
        outRect.right = right[serialPosition];
        // With edges, the first row gets a top gap and every row gets a bottom gap; without edges,
        // only rows after the first get a top gap.
        if (includeEdge) {
            // top edge
            if (childViewPosition < spanCount) {
                outRect.top = decoration;
            }
            outRect.bottom = decoration;
        } else {
            if (childViewPosition >= spanCount) {
                outRect.top = decoration;
            }
        }
    }

}

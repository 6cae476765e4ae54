/*
 * Calls onLoadMore when a RecyclerView comes to rest with its last item fully visible after a
 * downward scroll step. Subclasses supply onLoadMore.
 */
package com.zalterix.rental.client.module.main.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    boolean isScrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

        //reached the last item after scrolling stopped
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)
                && isScrollingDown) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest onScrolled call counts. A zero or negative dy clears the flag.
        if (dy > 0) {
            isScrollingDown = true;
        } else {
            isScrollingDown = false;
        }
    }

    public abstract void onLoadMore();
}

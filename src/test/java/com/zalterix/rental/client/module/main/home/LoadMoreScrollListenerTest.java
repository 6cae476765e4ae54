package com.zalterix.rental.client.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.module.data.bean.RecommendListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J7's paging rule: the recommendation grid (two columns, as Home lays it out) asks for the next
 * page when a downward scroll stops on its last row, and not when an upward one stops.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreScrollListenerTest {
    private int loads;

    @Test
    public void aDownwardScrollStoppingOnTheLastRowLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
        RecommendAdapter adapter = new RecommendAdapter();
        grid.setAdapter(adapter);
        grid.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(grid, new FrameLayout.LayoutParams(1080, 600));
        activity.setContentView(root);
        List<RecommendListBean> models = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            models.add(new RecommendListBean());
        }
        adapter.setList(models);
        shadowOf(Looper.getMainLooper()).idle();

        grid.smoothScrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, loads);

        grid.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, loads);
    }
}

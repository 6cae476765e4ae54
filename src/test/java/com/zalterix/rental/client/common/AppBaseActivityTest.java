package com.zalterix.rental.client.common;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torvato.mvp.Presenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The base screen ends a refresh or a load-more by the request action it is handed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBaseActivityTest {

    public static class ListScreen extends AppBaseActivity {
        final List<String> calls = new ArrayList<>();
        SmartRefreshLayout refresh;

        @Override
        public int getContentViewId() {
            return com.zalterix.rental.client.R.layout.layout_loading_dialog;
        }

        @Override
        protected void initUI(View rootView) {
            refresh = new SmartRefreshLayout(this) {
                @Override
                public RefreshLayout finishRefresh() {
                    calls.add("refresh");
                    return this;
                }

                @Override
                public RefreshLayout finishLoadMore() {
                    calls.add("loadMore");
                    return this;
                }
            };
            ((FrameLayout) findViewById(android.R.id.content)).addView(refresh);
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }

        @Override
        protected Presenter createPresenter() {
            return null;
        }

        @Override
        public RefreshLayout getRefreshLayout() {
            return refresh;
        }
    }

    @Test
    public void refreshAndLoadCompleteEndsTheActionThatRan() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        screen.refreshAndLoadComplete("loadMore");
        screen.refreshAndLoadComplete("refresh");
        screen.refreshAndLoadComplete(null);
        assertEquals(List.of("loadMore", "refresh", "refresh"), screen.calls);
    }
}

/*
 * Fragment counterpart of the activity base: it routes a request action to finishing refresh or
 * load-more on the layout from getRefreshLayout, which is null by default so both calls do
 * nothing.
 */
package com.zalterix.rental.client.common;

import com.base.rxextention.mvp.BasePresenter;
import com.base.rxextention.mvp.RxMvpBaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class AppBaseFragment<P extends BasePresenter> extends RxMvpBaseFragment<P> {
    public void refreshAndLoadComplete(String requestAct) {
        // Any action other than "loadMore", null included, counts as a refresh.
        if (!"loadMore".equals(requestAct)) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    public void refreshComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public void loadMoreComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    protected RefreshLayout getRefreshLayout() {
        return null;
    }
}

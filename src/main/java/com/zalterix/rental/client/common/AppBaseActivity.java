/*
 * Base activity for app screens: before creation it locks the screen to portrait and applies a
 * transparent, dark-mode status bar, and it maps a request action to finishing either the
 * pull-to-refresh or the load-more state of the layout a subclass returns from getRefreshLayout.
 */
package com.zalterix.rental.client.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.base.rxextention.mvp.BasePresenter;
import com.base.rxextention.mvp.RxMvpBaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 应用基础activity
 */

public abstract class AppBaseActivity<P extends BasePresenter> extends RxMvpBaseActivity<P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);

        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置状态栏
        setStatusBar();
    }

    /**
     * 设置状态栏样式
     */
    protected void setStatusBar() {
        // Makes the status bar transparent over the window, then switches its icons to dark mode;
        // subclasses can override setStatusBar to change this.
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(getWindow());
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.setDarkMode(getWindow());
    }

    /**
     * 根据请求动作结束刷新或加载更多
     */
    public void refreshAndLoadComplete(String requestAct) {
        // Only the exact string "loadMore" ends load-more; any other value, null included, ends
        // refresh.
        if (!"loadMore".equals(requestAct)) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * 下拉刷新完毕
     */
    public void refreshComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    /**
     * 上拉加载更多完毕
     */
    public void loadMoreComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * 子类返回刷新布局，默认为空
     */
    public RefreshLayout getRefreshLayout() {
        // With this default, refreshComplete and loadMoreComplete do nothing until a subclass
        // returns its layout.
        return null;
    }

}

/*
 * Callbacks a presenter uses to drive its screen: loading state for paged lists, refresh
 * completion, toasts, and the hosting activity.
 */
package com.torvato.mvp;

import android.app.Activity;

/**
 * MVP
 */
public interface MvpView {


    //展示正在加载的view
    void showLoading(boolean isFirstPage, long totalItemCount);

    //隐藏加载中界面
    void hideLoading();

    //刷新完成
    void refreshComplete();

    //如果请求接口成功
    void refreshAndLoadComplete(String msg);

    //显示吐司
    void showShortToast(CharSequence text);

    //显示吐司
    void showLongToast(CharSequence text);

    Activity getActivityContext();
}

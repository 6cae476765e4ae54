/*
 * Contract a view offers its presenter: short and long toasts, a loading indicator with optional
 * cancel and delay, a rapid-click check, refresh and load-more completion, and access to its
 * Activity.
 */
package com.torvato.mvp;

import android.app.Activity;

public interface IBaseView {
    //错误及加载相关提示
    void showShortToast(CharSequence msg);
    void showShortToast(int resId);
    void showLongToast(CharSequence msg);
    void showLongToast(int resId);
    void showLoading(boolean isCancel);
    void showLoading(boolean isCancel, long delayTime);
    void hideLoading();

    //rxjava快速点击
    boolean isBtnBuffering();

    //刷新及加载更多
    void refreshComplete();
    void loadMoreComplete();
    void refreshAndLoadComplete(String msg);

    //获取当前View所在Activity
    Activity getActivityContext();

}

/*
 * Activity that implements the view side of BasePresenter. It sends lifecycle events to a subject
 * that presenters watch, shows toasts, and shows a loading dialog after a delay through a
 * main-thread Handler. It also throttles repeated clicks with a one-second window.
 */
package com.base.rxextention.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.base.rxextention.constant.RxLifecycle;
import com.torvato.dialog.LoadingDialog;
import com.torvato.mvp.MvpBaseActivity;

import io.reactivex.subjects.PublishSubject;

/**
 * 提供 BaseView 各方法实现的 MVP Activity：生命周期事件、吐司、Loading、防重复点击
 */
public abstract class RxMvpBaseActivity<P extends BasePresenter> extends MvpBaseActivity<P> {
    /**
     * A PublishSubject does not replay, so a subscriber added after onCreate never sees ON_CREATE.
     */
    private final PublishSubject<Integer> mLifecycleSubject = PublishSubject.create();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog mLoadingDialog;
    /**
     * Runs later on the main looper, so it checks isFinishing to avoid showing a dialog on a
     * closing Activity.
     */
    private final Runnable mShowLoading = () -> {
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    };
    private long mLastClickTime;

    public PublishSubject<Integer> getLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(RxLifecycle.ON_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, so takeUntil subscriptions end while the Activity is still
        // valid; hideLoading also drops any pending show.
        mLifecycleSubject.onNext(RxLifecycle.ON_DESTROY);
        hideLoading();
        super.onDestroy();
    }

    public void showShortToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    public void showLongToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    public void showLoading(boolean isCancel) {
        showLoading(isCancel, 0);
    }

    /**
     * delayTime 毫秒后仍在加载才显示 Loading
     */
    public void showLoading(boolean isCancel, long delayTime) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, isCancel);
        }
        mLoadingDialog.setCancelable(isCancel);
        // Removing the pending show first makes repeated calls restart the delay rather than queue
        // two shows. For example, calling with 500 and then again 300 ms later shows the dialog at
        // 800 ms.
        mHandler.removeCallbacks(mShowLoading);
        mHandler.postDelayed(mShowLoading, delayTime);
    }

    public void hideLoading() {
        // A request that finishes before its delay has run removes the pending show, so the dialog
        // never appears.
        mHandler.removeCallbacks(mShowLoading);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 一秒内重复点击返回 true
     */
    public boolean isBtnBuffering() {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 10000 and 10600 ms give 600 < 1000, so the second returns true. The time is
        // stored on every call, so clicks 800 ms apart keep returning true.
        boolean buffering = now - mLastClickTime < 1000;
        mLastClickTime = now;
        return buffering;
    }
}

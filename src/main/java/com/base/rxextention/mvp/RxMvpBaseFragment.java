/*
 * Fragment version of the BaseView implementation: a lifecycle subject for presenters, toasts, a
 * loading dialog and a one-second click throttle. Each UI call checks getContext or getActivity
 * for null, so calls made while the Fragment is detached do nothing.
 */
package com.base.rxextention.mvp;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import com.base.rxextention.constant.RxLifecycle;
import com.torvato.dialog.LoadingDialog;
import com.torvato.mvp.MvpFragment;

import io.reactivex.subjects.PublishSubject;

/**
 * 提供 BaseView 各方法实现的 MVP Fragment
 */
public abstract class RxMvpBaseFragment<P extends BasePresenter> extends MvpFragment<P> {
    private final PublishSubject<Integer> mLifecycleSubject = PublishSubject.create();
    private LoadingDialog mLoadingDialog;
    private long mLastClickTime;

    public PublishSubject<Integer> getLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subject does not replay, so only subscribers present at this point receive
        // ON_CREATE.
        mLifecycleSubject.onNext(RxLifecycle.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so requests bound with takeUntil end before the
        // Fragment's own teardown.
        mLifecycleSubject.onNext(RxLifecycle.ON_DESTROY);
        hideLoading();
        super.onDestroy();
    }

    public void showShortToast(CharSequence msg) {
        // Null while the Fragment is not attached, in which case no toast is shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    public void showLongToast(CharSequence msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    public void showLoading(boolean isCancel) {
        showLoading(isCancel, 0);
    }

    public void showLoading(boolean isCancel, long delayTime) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once, so its cancelable flag comes from the first call; it is shown
        // at once.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), isCancel);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public boolean isBtnBuffering() {
        long now = SystemClock.elapsedRealtime();
        // Same one-second window as the Activity, with separate state for each Fragment instance.
        boolean buffering = now - mLastClickTime < 1000;
        mLastClickTime = now;
        return buffering;
    }
}

/*
 * Presenter whose error handler shows the throwable's own message for every error, with no
 * login-expiry handling.
 */
package com.base.rxextention.mvp;

import io.reactivex.functions.Consumer;

/**
 * 旧版 Contract 式 Presenter：生命周期与订阅管理同 BasePresenter，出错时直接提示错误信息
 */
public abstract class RxBasePresenter<V extends IRxBaseView, M> extends BasePresenter<V, M> {

    @Override
    protected Consumer<Throwable> withOnError() {
        return throwable -> {
            if (mViewImpl != null) {
                // For a RequestError the message equals getMsg, because its constructor passes
                // that text up.
                mViewImpl.showShortToast(throwable.getMessage());
            }
        };
    }
}

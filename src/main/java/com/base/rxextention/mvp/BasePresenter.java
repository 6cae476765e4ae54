/*
 * Base presenter that ties RxJava requests to the view's lifecycle and to its loading and error
 * display. Subscriptions are collected in one composite, and the lifecycle stream ends requests
 * when the view emits its destroy event. The doOnSubscribe and doAfterTerminate hooks show and
 * hide the loading dialog. The error consumer turns RequestError codes into a login action or a
 * toast. Each hook checks mViewImpl for null, so a callback that arrives after the view is
 * detached does nothing.
 */
package com.base.rxextention.mvp;

import com.base.rxextention.constant.RxLifecycle;
import com.base.rxextention.utils.RxAction;
import com.torvato.mvp.Presenter;
import com.torvato.net.RequestError;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 带 RxJava 生命周期管理的 Presenter
 */
public abstract class BasePresenter<V extends BaseView, M> extends Presenter<V, M> {
    /**
     * Holds every subscription passed to addComposites, so onDestory can dispose all of them at
     * once.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addComposites(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 用于 takeUntil：View 销毁时结束请求
     */
    protected Observable<Integer> withRxLifecycle() {
        // The subject is a PublishSubject, so only events sent after takeUntil subscribes are
        // seen; the first ON_DESTROY then completes the request stream.
        return mViewImpl.getLifecycleSubject().filter(event -> event == RxLifecycle.ON_DESTROY);
    }

    /**
     * 请求开始时显示 Loading
     */
    protected Consumer<Disposable> withDoOnSubscribe(boolean cancelable, long delayTime) {
        // Runs when the request is subscribed; delayTime goes to the view, so a request that ends
        // before the delay may never show the dialog.
        return disposable -> {
            if (mViewImpl != null) {
                mViewImpl.showLoading(cancelable, delayTime);
            }
        };
    }

    /**
     * 请求结束时隐藏 Loading
     */
    protected Action withDoAfterTerminate() {
        return () -> {
            if (mViewImpl != null) {
                mViewImpl.hideLoading();
            }
        };
    }

    /**
     * 统一错误处理：登录失效交给 RxAction，其余提示错误信息
     */
    protected Consumer<Throwable> withOnError() {
        // The login check runs before any toast, so an expired token starts tokenInvalidAction and
        // shows no message. Errors other than RequestError, such as I/O or parse failures, get the
        // fixed network-failure text.
        return throwable -> {
            if (mViewImpl == null) {
                return;
            }
            if (throwable instanceof RequestError) {
                RequestError error = (RequestError) throwable;
                if (RxAction.isNeedLogin(error.getReturnCode())) {
                    RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), error);
                    return;
                }
                mViewImpl.showShortToast(error.getMsg());
            } else {
                mViewImpl.showShortToast("网络连接失败，请稍后重试");
            }
        };
    }

    @Override
    public void onDestory() {
        // clear disposes the collected subscriptions but leaves the composite usable, and it runs
        // before the parent's own teardown.
        mCompositeDisposable.clear();
        super.onDestory();
    }
}

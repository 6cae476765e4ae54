package com.base.rxextention.mvp;

import com.base.rxextention.constant.RxLifecycle;
import com.torvato.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 旧版 Contract 式 Presenter 的 Rx 帮助方法
 */
public abstract class RxBasePresenter<V extends IRxBaseView, M> extends BasePresenter<V, M> {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addComposites(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected Observable<Integer> withRxLifecycle() {
        return mViewImpl.getLifecycleSubject().filter(event -> event == RxLifecycle.ON_DESTROY);
    }

    protected Consumer<Throwable> withOnError() {
        return throwable -> {
            if (mViewImpl != null) {
                mViewImpl.showShortToast(throwable.getMessage());
            }
        };
    }

    @Override
    public void onDestory() {
        mCompositeDisposable.clear();
        super.onDestory();
    }
}

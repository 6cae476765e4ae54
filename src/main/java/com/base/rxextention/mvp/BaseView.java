/*
 * Adds to MvpView the lifecycle event stream that presenters subscribe to.
 */
package com.base.rxextention.mvp;

import com.torvato.mvp.MvpView;

import io.reactivex.subjects.PublishSubject;

public interface BaseView extends MvpView {
    /**
     * 发出 RxLifecycle 中的生命周期事件，Presenter 据此结束请求
     */
    PublishSubject<Integer> getLifecycleSubject();
}

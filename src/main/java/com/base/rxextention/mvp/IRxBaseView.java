/*
 * View contract that combines IBaseView and BaseView and adds a subject that publishes integer
 * lifecycle events.
 */
package com.base.rxextention.mvp;

import com.torvato.mvp.IBaseView;

import io.reactivex.subjects.PublishSubject;

public interface IRxBaseView extends IBaseView, BaseView {
    PublishSubject<Integer> getLifecycleSubject();
}

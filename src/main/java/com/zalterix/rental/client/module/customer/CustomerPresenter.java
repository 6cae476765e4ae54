/*
 * Creates a CustomerModelImpl as its model and runs the two loads for the customer screen. Each
 * load subscribes to the model's Observable and stops when the withRxLifecycle signal fires. It
 * applies RxSchedulers' scheduler pairing, sends results to the view or errors to withOnError, and
 * registers the subscription through addComposites.
 */
package com.zalterix.rental.client.module.customer;

import com.base.rxextention.scheduler.RxSchedulers;

public class CustomerPresenter extends CustomerBasePresenter {

    @Override
    protected CustomerModel createModel() {
        return new CustomerModelImpl();
    }

    /**
     * 加载常见问题
     */
    public void loadCommonProblems() {
        addComposites(mModelImpl.getCommonProblemList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list ->
                        mViewImpl.showCommonProblems(list), withOnError()));
    }

    public void loadSystemInfo() {
        addComposites(mModelImpl.getSysList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(systemBean ->
                        mViewImpl.showSystemInfo(systemBean), withOnError()));
    }

}

/*
 * Runs each customer-service request by taking the model's Observable and ending it once
 * withRxLifecycle() emits. It then applies RxSchedulers.applySchedulers() and subscribes, so
 * results go to the matching view callback and errors go to withOnError(). Each resulting
 * subscription is handed to addComposites.
 */
package com.zalterix.rental.client.module.customer;

import com.base.rxextention.scheduler.RxSchedulers;

public class CustomerServicePresenter extends CustomerServiceContract.Presenter {
    @Override
    protected CustomerServiceContract.IModel createModel() {
        // Overrides the base class's factory hook with a new CustomerServiceModel.
        return new CustomerServiceModel();
    }

    @Override
    public void getCommonProblemList() {
        addComposites(mModelImpl.getCommonProblemList()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(beans -> mViewImpl.showCommonProblemList(beans), withOnError()));
    }

    @Override
    public void getSysList() {
        addComposites(mModelImpl.getSysList().takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(bean -> mViewImpl.getSysListSuccess(bean), withOnError()));
    }
}

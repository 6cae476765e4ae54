/*
 * Fetches the car user list from the model and hands each result to the view's showCarUserList.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import com.base.rxextention.scheduler.RxSchedulers;

public class CarUserPresenter extends CarUserBasePresenter {

    @Override
    protected CarUserModel createModel() {
        return new CarUserModelImpl();
    }

    public void loadCarUserList() {
        // The stream stops when withRxLifecycle emits, and errors go to withOnError rather than to
        // the view.
        addComposites(mModelImpl.getCarUserList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe((object) -> mViewImpl.showCarUserList(object), withOnError()));
    }
}

/*
 * Runs the add, delete and modify requests for the car user form. Each method subscribes to the
 * model's Observable and stops it when withRxLifecycle emits. Errors go to withOnError; on success
 * it calls showAddSuccess and ignores the returned String.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class AddCarUserPresenter extends AddCarUserBasePresenter {

    @Override
    protected AddCarUserModel createModel() {
        return new AddCarUserModelImpl();
    }

    public void addCarUser2(RequestParams params) {
        addComposites(mModelImpl.addCarUser(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe((object) -> mViewImpl.showAddSuccess(), withOnError()));
    }

    public void deleteCarUser2(RequestParams params) {
        // Delete and modify also report through showAddSuccess, so the view closes the same way
        // after each.
        addComposites(mModelImpl.deleteCarUser(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe((object) -> mViewImpl.showAddSuccess(), withOnError()));
    }

    public void modifyCarUser2(RequestParams params) {
        addComposites(mModelImpl.modifyCarUser(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe((object) -> mViewImpl.showAddSuccess(), withOnError()));
    }
}

/*
 * Loads one violation record by id through the model and passes it to the view. The request is cut
 * off by the lifecycle signal, and errors go to the shared error handler.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.base.rxextention.scheduler.RxSchedulers;

public class ViolationDetailPresenter extends ViolationDetailBasePresenter {

    @Override
    protected ViolationDetailModel createModel() {
        return new ViolationDetailModelImpl();
    }

    public void loadViolationDetail(String violateId) {

        addComposites(mModelImpl.violateFindSingle(violateId)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    mViewImpl.showDetail(bean);
                }, withOnError()));
    }
}

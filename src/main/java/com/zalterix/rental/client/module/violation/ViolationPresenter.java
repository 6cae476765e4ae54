/*
 * Loads violation pages for ViolationFragment and keeps indexTime, the paging cursor shared across
 * calls until resetIndexTime clears it.
 */
package com.zalterix.rental.client.module.violation;

import com.base.rxextention.scheduler.RxSchedulers;

public class ViolationPresenter extends ViolationBasePresenter {

    private String indexTime;

    @Override
    protected ViolationModel createModel() {
        return new ViolationModelImpl();
    }

    public void loadViolations(int type, String action) {
        // The request is cut off when the lifecycle signal fires. After success or error,
        // refreshAndLoadComplete receives the same action string, so the matching indicator stops
        // either way.
        addComposites(mModelImpl.fetchViolations(type, action, indexTime)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                .subscribe(bean -> {
                    mViewImpl.onViolationLoaded(bean);
                    if (bean != null) {
                        // The next request continues from this page. For example, a refresh sends
                        // no cursor and stores a returned downIndexTime of T1, and the following
                        // load-more then sends T1.
                        indexTime = bean.getDownIndexTime();
                    }
                }, withOnError()));
    }

    public void resetIndexTime() {
        indexTime = null;
    }
}

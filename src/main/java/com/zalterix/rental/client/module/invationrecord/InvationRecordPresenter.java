/*
 * Loads the invitation record through the model and hands each emitted record to the view's
 * showRecord.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.base.rxextention.scheduler.RxSchedulers;

public class InvationRecordPresenter extends InvationRecordBasePresenter{
    @Override
    protected InvationRecordModel createModel() {
        return new InvationRecordModelImpl();
    }

    public void loadRecords(){
        // Stops at the lifecycle signal and applies the shared schedulers. The subscription is
        // registered with addComposites, and errors go to the base withOnError handler.
        addComposites(
                mModelImpl.getInvitedRecord()
                .takeUntil(withRxLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(record -> mViewImpl.showRecord(record), withOnError()));
    }
}

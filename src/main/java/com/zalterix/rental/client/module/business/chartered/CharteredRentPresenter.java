/*
 * Connects the activity to the model: each method subscribes to a model Observable and reports the
 * result to the view. Every subscription is registered with addComposites and cut off by takeUntil
 * on the lifecycle signal. Errors go to the shared withOnError handler, so the view callbacks run
 * only on success.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class CharteredRentPresenter extends BaseCharteredRentPresenter {

    @Override
    protected CharteredRentModel createModel() {
        return new CharteredRentModelImpl();
    }

    /**
     * Called when the city row is tapped; a result is passed whole to onCityListLoaded, which
     * opens the picker.
     */
    public void loadCityList(int type) {
        this.addComposites(mModelImpl.fetchCityList(type)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(res -> mViewImpl.onCityListLoaded(res), this.withOnError()));
    }

    /**
     * Called by submit after validation. The returned string is ignored; any success result
     * triggers onSubmitSuccess, which closes the screen.
     */
    public void submitOrder2(RequestParams params){
        this.addComposites(mModelImpl.submitOrder(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(res -> mViewImpl.onSubmitSuccess(), this.withOnError()));
    }
}

/*
 * Runs the two model requests for the enterprise rental screen and reports results to the view.
 * Each subscription is added to the presenter's composite, cut off by the lifecycle signal,
 * switched by the shared schedulers and sends errors to a common handler. View callbacks fire only
 * on success.
 */
package com.zalterix.rental.client.module.business.enterprise;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class EnterpriseRentPresenter extends EnterpriseRentBasePresenter {


    @Override
    protected EnterpriseRentModel createModel() {
        return new EnterpriseRentModelImpl();
    }


    public void loadCities(int openCityType) {
        addComposites(mModelImpl.fetchCityList(openCityType)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(cityListBeanData -> mViewImpl.onCitiesLoaded(cityListBeanData), withOnError()));
    }

    /**
     * 提交订单
     */
    public void submitOrder3(RequestParams requestParams) {
        addComposites(mModelImpl.submitOrder(requestParams)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> mViewImpl.onSubmitSuccess(), withOnError()));

    }
}

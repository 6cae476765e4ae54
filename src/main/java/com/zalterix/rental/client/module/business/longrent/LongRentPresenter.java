/*
 * Runs the two long-rent requests through the model and reports to the view: loadCities ends in
 * showCities, submit in onSubmitSuccess. Each stream stops once withRxLifecycle emits, applies the
 * shared RxSchedulers transformer, sends errors to withOnError and is registered through
 * addComposites.
 */
package com.zalterix.rental.client.module.business.longrent;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class LongRentPresenter
		extends LongRentBasePresenter {

	@Override
	protected LongRentModel createModel() {
		return new LongRentModelImpl();
	}

	public void loadCities(int bizType) {
		addComposites(
				mModelImpl.getCities(bizType)
						.takeUntil(withRxLifecycle())
						.compose(RxSchedulers.applySchedulers())
						.subscribe(cityListBeanData ->
										mViewImpl.showCities(cityListBeanData),
								withOnError()));
	}

	public void submit(RequestParams params) {
		addComposites(
				mModelImpl.submitOrder(params)
						.takeUntil(withRxLifecycle())
						.compose(RxSchedulers.applySchedulers())
						.subscribe(s -> mViewImpl.onSubmitSuccess(),
								withOnError()));
	}
}

/*
 * Callbacks for LongRentPresenter: showCities receives loadCities results, and onSubmitSuccess
 * follows a submit result.
 */
package com.zalterix.rental.client.module.business.longrent;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.base.rxextention.mvp.BaseView;

public interface LongRentView extends BaseView {
	void showCities(CityListBeanData cityListBeanData);

	void onSubmitSuccess();
}

/*
 * Callbacks the presenter uses to hand results back to the chartered-rent screen.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.base.rxextention.mvp.BaseView;

public interface CharteredRentView extends BaseView {
    void onSubmitSuccess();

    /**
     * Receives the open-city response that fills the city picker.
     */
    void onCityListLoaded(CityListBeanData data);
}

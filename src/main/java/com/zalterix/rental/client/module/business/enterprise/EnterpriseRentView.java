/*
 * Callbacks the presenter uses to report a successful submission and a loaded city list.
 */
package com.zalterix.rental.client.module.business.enterprise;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.base.rxextention.mvp.BaseView;

public interface EnterpriseRentView extends BaseView {

    void onSubmitSuccess();

    void onCitiesLoaded(CityListBeanData data);

}

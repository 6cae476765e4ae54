/*
 * Fixes the presenter's view type to CityView and its model type to CityModel.
 */
package com.zalterix.rental.client.module.store.city;

import com.base.rxextention.mvp.BasePresenter;

public abstract class CityBasePresenter extends BasePresenter<CityView,CityModel> {


}

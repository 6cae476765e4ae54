/*
 * Binds BasePresenter to CityView and CityModel and adds no members of its own.
 */
package com.zalterix.rental.client.module.city;

import com.base.rxextention.mvp.BasePresenter;

public abstract class CityPresenter extends BasePresenter<CityView, CityModel> {


}

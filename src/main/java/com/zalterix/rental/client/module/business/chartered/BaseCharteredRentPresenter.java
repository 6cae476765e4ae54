/*
 * Binds the chartered-rent presenter base to its view and model interfaces.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.base.rxextention.mvp.BasePresenter;

public abstract class BaseCharteredRentPresenter extends BasePresenter<CharteredRentView, CharteredRentModel>{
}

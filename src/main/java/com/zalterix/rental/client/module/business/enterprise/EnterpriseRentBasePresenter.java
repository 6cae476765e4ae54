/*
 * Fixes the presenter's view and model types for the enterprise rental screen.
 */
package com.zalterix.rental.client.module.business.enterprise;

import com.base.rxextention.mvp.BasePresenter;

public abstract class EnterpriseRentBasePresenter extends BasePresenter<EnterpriseRentView, EnterpriseRentModel> {
}

/*
 * Fixes the presenter's view and model types for driver-licence certification.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import com.base.rxextention.mvp.BasePresenter;

public abstract class DriverLicenseBasePresenter extends BasePresenter<DriverLicenseView, DriverLicenseModel> {
}

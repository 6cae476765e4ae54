/*
 * Fixes the violation list presenter base to ViolationView as its view and ViolationModel as its
 * model.
 */
package com.zalterix.rental.client.module.violation;

import com.base.rxextention.mvp.BasePresenter;

public abstract class ViolationBasePresenter extends BasePresenter<ViolationView, ViolationModel> {
}

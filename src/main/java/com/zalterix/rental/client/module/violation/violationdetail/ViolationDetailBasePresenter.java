/*
 * Fixes the detail presenter base to ViolationDetailView as its view and ViolationDetailModel as
 * its model.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.base.rxextention.mvp.BasePresenter;

public abstract class ViolationDetailBasePresenter extends BasePresenter<ViolationDetailView, ViolationDetailModel> {
}

/*
 * Binds BasePresenter to LongRentView and LongRentModel; adds no members of its own.
 */
package com.zalterix.rental.client.module.business.longrent;

import com.base.rxextention.mvp.BasePresenter;

public abstract class LongRentBasePresenter
		extends BasePresenter<LongRentView, LongRentModel> {

}

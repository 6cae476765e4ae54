/*
 * Fixes the view and model types that BasePresenter works with for this screen.
 */
package com.zalterix.rental.client.module.login.bind;

import com.base.rxextention.mvp.BasePresenter;

public abstract class BindMobilePresenter extends BasePresenter<BindMobileView, BindMobileModel> {

}

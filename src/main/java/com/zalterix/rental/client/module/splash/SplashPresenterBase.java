/*
 * Fixes the generic base presenter to the splash view and model types.
 */
package com.zalterix.rental.client.module.splash;

import com.base.rxextention.mvp.BasePresenter;

public abstract class SplashPresenterBase extends BasePresenter<SplashView, SplashModel> {
}

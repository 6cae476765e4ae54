/*
 * Fixes the presenter's view and model types for the certification-success screen.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import com.base.rxextention.mvp.BasePresenter;

public abstract class AuthenSuccessBasePresenter extends BasePresenter<AuthenSuccessView, AuthenSuccessModel> {
}

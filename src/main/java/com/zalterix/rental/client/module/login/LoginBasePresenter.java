/*
 * Ties LoginView and LoginModel to the shared presenter base; LoginPresenter supplies the
 * behaviour.
 */
package com.zalterix.rental.client.module.login;

import com.base.rxextention.mvp.BasePresenter;

public abstract class LoginBasePresenter extends BasePresenter<LoginView, LoginModel> {
}

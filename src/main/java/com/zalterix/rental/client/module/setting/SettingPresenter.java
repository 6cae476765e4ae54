/*
 * Creates a SettingModelImpl as its model and exposes logout, which passes each emitted message to
 * SettingView.onLogoutSuccess.
 */
package com.zalterix.rental.client.module.setting;

import com.base.rxextention.scheduler.RxSchedulers;

public class SettingPresenter extends SettingBasePresenter {

    @Override
    protected SettingModel createModel() {
        return new SettingModelImpl();
    }

    public void logout() {
        // takeUntil ends the request when the lifecycle signal fires, and errors go to withOnError
        // instead of the view callback.
        addComposites(mModelImpl.logout().takeUntil(withRxLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(msg -> mViewImpl.onLogoutSuccess(msg), withOnError()));
    }
}

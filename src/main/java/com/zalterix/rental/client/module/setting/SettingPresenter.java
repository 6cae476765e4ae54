package com.zalterix.rental.client.module.setting;

import com.base.rxextention.utils.RxSchedulers;

public class SettingPresenter extends SettingBasePresenter {

    @Override
    protected SettingModel createModel() {
        return new SettingModelImpl();
    }

    public void logout() {
        // Success passes the message unchanged to onLogoutSuccess; errors go to withOnError().
        addComposites(mModelImpl.logout().H(withRxLifecycle()).e(RxSchedulers.applySchedulers())
                .C(msg -> mViewImpl.onLogoutSuccess(msg), withOnError()));
    }
}

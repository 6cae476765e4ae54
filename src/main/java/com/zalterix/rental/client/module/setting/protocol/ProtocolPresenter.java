package com.zalterix.rental.client.module.setting.protocol;

import com.base.rxextention.utils.RxSchedulers;

public class ProtocolPresenter extends ProtocolBasePresenter {

    @Override
    protected ProtocolModel createModel() {
        return new ProtocolModelImpl();
    }

    public void loadProtocols() {
        // The loaded list goes straight to onProtocolsLoaded; errors go to withOnError().
        addComposites(mModelImpl.getPlatformProtocolRules().H(withRxLifecycle()).e(RxSchedulers.applySchedulers())
                .C(data -> mViewImpl.onProtocolsLoaded(data), withOnError()));
    }
}

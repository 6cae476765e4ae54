/*
 * Creates a ProtocolModelImpl as its model and exposes loadProtocols, which passes the fetched
 * list to ProtocolView.onProtocolsLoaded.
 */
package com.zalterix.rental.client.module.setting.protocol;

import com.base.rxextention.scheduler.RxSchedulers;

public class ProtocolPresenter extends ProtocolBasePresenter {

    @Override
    protected ProtocolModel createModel() {
        return new ProtocolModelImpl();
    }

    public void loadProtocols() {
        // takeUntil stops the request when the lifecycle signal fires, and errors go to
        // withOnError instead of onProtocolsLoaded.
        addComposites(mModelImpl.getPlatformProtocolRules().takeUntil(withRxLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(data -> mViewImpl.onProtocolsLoaded(data), withOnError()));
    }
}

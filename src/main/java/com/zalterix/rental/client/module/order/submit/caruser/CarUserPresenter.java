package com.zalterix.rental.client.module.order.submit.caruser;

import com.base.rxextention.rx.RxSchedulers;

public class CarUserPresenter extends CarUserBasePresenter {

    @Override
    protected CarUserModel createModel() {
        return new CarUserModelImpl();
    }

    public void loadCarUserList() {
        // Called on every onResume, so each return to the screen starts a new request added
        // through addComposites.
        addComposites(mModelImpl.getCarUserList()
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C((object) -> mViewImpl.showCarUserList(object), withOnError()));
    }
}

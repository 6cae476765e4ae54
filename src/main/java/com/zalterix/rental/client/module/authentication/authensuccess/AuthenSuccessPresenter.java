package com.zalterix.rental.client.module.authentication.authensuccess;

import com.base.rxextention.schedulers.RxSchedulers;

public class AuthenSuccessPresenter extends AuthenSuccessBasePresenter {
    @Override
    protected AuthenSuccessModel createModel() {
        return new AuthenSuccessModelImpl();
    }

    /**
     * The subscription is tied to the lifecycle, and errors go to the shared error handler.
     */
    public void loadUserInfo() {
        addComposites(mModelImpl.getUserInfo()
                .H(this.withRxLifecycle())
                .e(RxSchedulers.ioToMain())
                .C(userBean -> {
                    mViewImpl.showUserInfo(userBean);
                }, this.withOnError()));
    }
}

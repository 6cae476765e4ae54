/*
 * Loads the user through the model and hands it to the view.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import com.base.rxextention.scheduler.RxSchedulers;

public class AuthenSuccessPresenter extends AuthenSuccessBasePresenter {
    @Override
    protected AuthenSuccessModel createModel() {
        return new AuthenSuccessModelImpl();
    }

    public void loadUserInfo() {
        // takeUntil ends the stream with the view's lifecycle, and any error goes to the base
        // presenter's shared handler instead of the view.
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(userBean -> {
                    mViewImpl.showUserInfo(userBean);
                }, this.withOnError()));
    }
}

/*
 * Connects MineModel to MineView. Each load method subscribes to one model stream and ends it when
 * withRxLifecycle emits. It switches threads through RxSchedulers.applySchedulers, registers the
 * subscription with addComposites, and passes each value to one view callback. Errors go to the
 * shared withOnError handler. isLoggedIn passes straight through because the fragment needs a
 * synchronous answer for its click gating.
 */
package com.zalterix.rental.client.module.main.mine;

import com.base.rxextention.scheduler.RxSchedulers;

public class MinePresenter extends MinePresenterBase {

    @Override
    protected MineModel createModel() {
        return new MineModelImpl();
    }

    public void checkNewMessage() {
        addComposites(mModelImpl.getHasNewMessage()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(hasNew -> mViewImpl.updateMessageIcon(hasNew), withOnError()));
    }

    public void loadShareUrl() {
        addComposites(mModelImpl.getShareUrl()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> mViewImpl.showShare(bean), withOnError()));
    }

    public void loadUserInfo() {
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> mViewImpl.showUserInfo(bean), withOnError()));
    }

    public void loadCouponHint(){
        addComposites(mModelImpl.hasNewCpn()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(coupon -> mViewImpl.showCouponHint(coupon), withOnError()));
    }

    public boolean isLoggedIn() {
        return mModelImpl.isLoggedIn();
    }
}

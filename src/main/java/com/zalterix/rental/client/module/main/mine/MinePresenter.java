package com.zalterix.rental.client.module.main.mine;

import com.base.rxextention.utils.RxSchedulers;

/**
 * All loads follow one pattern: registered with addComposites, tied to the view lifecycle,
 * switched by applySchedulers, and failures routed to withOnError.
 */
public class MinePresenter extends MinePresenterBase {

    @Override
    protected MineModel createModel() {
        return new MineModelImpl();
    }

    public void checkNewMessage() {
        // Result only changes the title icon, so a failed check leaves the previous icon.
        addComposites(mModelImpl.getHasNewMessage()
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(hasNew -> mViewImpl.updateMessageIcon(hasNew), withOnError()));
    }

    public void loadShareUrl() {
        addComposites(mModelImpl.getShareUrl()
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(bean -> mViewImpl.showShare(bean), withOnError()));
    }

    public void loadUserInfo() {
        addComposites(mModelImpl.getUserInfo()
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(bean -> mViewImpl.showUserInfo(bean), withOnError()));
    }

    public void loadCouponHint(){
        addComposites(mModelImpl.hasNewCpn()
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(coupon -> mViewImpl.showCouponHint(coupon), withOnError()));
    }

    /**
     * Synchronous. The fragment calls it on resume and on clicks to decide between loading data
     * and showing the logged-out state.
     */
    public boolean isLoggedIn() {
        return mModelImpl.isLoggedIn();
    }
}

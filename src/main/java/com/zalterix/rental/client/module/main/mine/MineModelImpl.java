/*
 * Implements MineModel by delegating each call directly to the UserRepository singleton without
 * changing the streams; hasNewCpn maps to the repository's hasNewCoupon. Thread switching and
 * cancellation are left to MinePresenter.
 */
package com.zalterix.rental.client.module.main.mine;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

public class MineModelImpl implements MineModel {
    @Override
    public boolean isLoggedIn() {
        // Read from the repository on each call, so the fragment's login gating always reflects
        // the current state.
        return UserRepository.getInstance().isLoggedIn();
    }

    @Override
    public io.reactivex.Observable<Boolean> getHasNewMessage() {
        return UserRepository.getInstance()
                .hasNewMessage();
    }

    @Override
    public io.reactivex.Observable<ShareBean> getShareUrl() {
        return UserRepository.getInstance()
                .getShareUrl();
    }

    @Override
    public io.reactivex.Observable<UserBean> getUserInfo() {
        return UserRepository.getInstance()
                .getUserInfo();
    }

    @Override
    public io.reactivex.Observable<String> hasNewCpn() {
        return UserRepository.getInstance()
                .hasNewCoupon();
    }
}

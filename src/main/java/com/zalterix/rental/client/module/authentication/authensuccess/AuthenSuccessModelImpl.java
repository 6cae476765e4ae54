package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.module.data.IdCardAuthen.IdCardRepository;
import com.zalterix.rental.client.module.data.bean.UserBean;

import io.reactivex.Observable;

/**
 * Delegates straight to the IdCardRepository singleton, with no caching or transformation of its
 * own.
 */
public class AuthenSuccessModelImpl implements AuthenSuccessModel {
    @Override
    public Observable<UserBean> getUserInfo() {
        return IdCardRepository.get().getUserInfo();
    }
}

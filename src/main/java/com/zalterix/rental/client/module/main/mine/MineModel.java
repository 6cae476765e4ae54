/*
 * Declares what the profile screen needs: RxJava streams for the new-message flag, share info,
 * user info and coupon hint, plus a synchronous login check.
 */
package com.zalterix.rental.client.module.main.mine;

import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

public interface MineModel {

    io.reactivex.Observable<Boolean> getHasNewMessage();

    io.reactivex.Observable<ShareBean> getShareUrl();

    io.reactivex.Observable<UserBean> getUserInfo();

    io.reactivex.Observable<String> hasNewCpn();

    //判断是否登录
    boolean isLoggedIn();
}

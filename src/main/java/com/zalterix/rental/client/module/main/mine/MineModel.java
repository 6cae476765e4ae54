package com.zalterix.rental.client.module.main.mine;

import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

/**
 * Data access for this screen. Only the login check returns a plain value.
 */
public interface MineModel {

    k.a.i_2<Boolean> getHasNewMessage();

    k.a.i_2<ShareBean> getShareUrl();

    k.a.i_2<UserBean> getUserInfo();

    /**
     * Result is passed straight to showCouponHint.
     */
    k.a.i_2<String> hasNewCpn();

    //判断是否登录
    boolean isLoggedIn();
}

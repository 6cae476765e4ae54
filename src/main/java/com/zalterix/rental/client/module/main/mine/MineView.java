/*
 * Callbacks the presenter uses to push results into the profile screen: the message badge, coupon
 * hint, user details and share page.
 */
package com.zalterix.rental.client.module.main.mine;

import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

public interface MineView extends BaseView {

    void updateMessageIcon(boolean hasNew);

    void showCouponHint(String coupon);

    void showUserInfo(UserBean userInfo);

    void showShare(ShareBean bean);
}

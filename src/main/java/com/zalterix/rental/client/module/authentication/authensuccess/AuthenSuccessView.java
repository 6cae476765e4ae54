/*
 * Callback the presenter uses to hand the loaded user to the success screen.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

public interface AuthenSuccessView extends BaseView {
    void showUserInfo(UserBean userBean);
}

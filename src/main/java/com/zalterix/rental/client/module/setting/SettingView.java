/*
 * Callback the settings presenter calls with the logout message after the request succeeds.
 */
package com.zalterix.rental.client.module.setting;

import com.base.rxextention.mvp.BaseView;

public interface SettingView extends BaseView {
    /**
     * 退出登录成功
     */
    void onLogoutSuccess(String msg);
}

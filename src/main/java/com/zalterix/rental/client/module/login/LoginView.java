/*
 * Callbacks LoginPresenter uses to report login results, countdown ticks, protocol rules and error
 * dialogs to the login screen.
 */
package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface LoginView extends BaseView {

    void onLoginSuccess(UserBean user);

    void onUserInfoLoaded(UserBean user);

    /**
     * Called once per second with the remaining seconds, ending at 0.
     */
    void showCountdown(int second);

    void onProtocolRules(List<ProtocolBean> list);

    void onLoginComplete();

    /**
     * 显示错误信息提示框
     *
     * @param errMsg 错误信息
     */
    void showErrorDialog(CharSequence errMsg);

}

/*
 * Callbacks the presenter uses to update the binding screen: countdown, success and error dialog.
 */
package com.zalterix.rental.client.module.login.bind;

import com.base.rxextention.mvp.BaseView;

public interface BindMobileView extends BaseView {

    void showCountdown(int countdown);

    void showBindSuccess();

    void showErrorDialog(CharSequence msg);
}

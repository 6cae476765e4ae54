/*
 * Callbacks the presenter uses to hand each successful server result back to the profile screen,
 * one per operation.
 */
package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

public interface PersonalView extends BaseView{

    void onUpdateInfoSuccess(Object data);

    void onUserInfoLoaded(UserBean data);

    void onBindWeChatSuccess(Object data);

    void onUnbindWeChatSuccess(Object data);
}

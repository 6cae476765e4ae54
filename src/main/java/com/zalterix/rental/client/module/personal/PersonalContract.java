/*
 * Declares the personal-profile contract for a view–model–presenter split: the model returns
 * profile update, WeChat login, bind, unbind and user-info requests as RxJava Observables. Each
 * presenter method returns void. The view gets one callback per operation.
 */
package com.zalterix.rental.client.module.personal;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.io.File;

public interface PersonalContract {

    interface IView extends IRxBaseView {
        /**
         * Takes a plain Object, like the bind and unbind callbacks, matching the model's
         * Observable<Object> results.
         */
        void updateUserInfoSuccess(Object object);

        void weChatAuthSuccess(UserBean userBean);

        void binWeChatSuccess(Object object);

        void unBinWeChatSuccess(Object object);

        void showUserInfo(UserBean userBean);
    }

    interface IModel {
        Observable<Object> updateUserInfo(File avatar, int sex);
        /**
         * Emits a UserBean, the type weChatAuthSuccess receives.
         */
        Observable<UserBean> weChatLogin(String code);
        Observable<Object> bindWeChat(String code);
        /**
         * Takes no code, unlike bindWeChat.
         */
        Observable<Object> unBindWeChat();
        Observable<UserBean> getUserInfo();
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        public abstract void updateUserInfo(File avatar, int sex);
        public abstract void accessToken(String code);
        public abstract void bindWeChat(String code);
        public abstract void unBindWeChat();
        public abstract void getUserInfo();
    }
}

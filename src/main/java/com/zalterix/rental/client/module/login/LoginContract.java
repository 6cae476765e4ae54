/*
 * Declares the MVP contract for login through a presenter typed to IView and IModel. The model
 * exposes SMS-code login, code requests, WeChat login, protocol rules and user info as RxJava
 * Observables, and the view receives each outcome through a callback.
 */
package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface LoginContract {

    interface IView extends IRxBaseView {

        void showCoolingTime(int time);

        void showErrorMsg(CharSequence msg);

        void loginSuccess();

        /**
         * Unlike loginSuccess, which takes no data, the WeChat path hands the resulting UserBean
         * back to the view.
         */
        void weChatAuthSuccess(UserBean userBean);

        /**
         * Although it is named like a request, it is a view callback that receives the protocol
         * list from the model.
         */
        void getPlatformProtocolRules(List<ProtocolBean> data);

        void showUserInfo(UserBean userBean);
    }

    interface IModel {
        Observable<UserBean> login(String phone, String authCode);

        Observable<String> getCode(String phoneNum);

        /**
         * Takes a single code string where login takes both a phone number and a verification
         * code.
         */
        Observable<UserBean> weChatLogin(String code);

        Observable<List<ProtocolBean>> getPlatformProtocolRules();

        Observable<UserBean> getUserInfo();
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        /**
         * 登陆
         *
         * @param phoneNum
         * @param authCode
         */
        public abstract void login(String phoneNum, String authCode);

        /**
         * 获取验证码
         *
         * @param phoneNum
         */
        public abstract void getCode(String phoneNum);

        /**
         * 获取access_token
         *
         * @param wxAuthCode
         */
        public abstract void accessToken(String wxAuthCode);

        /**
         * 获取注册协议、免责声明
         */
        public abstract void getPlatformProtocolRules();

        /**
         * Pairs with IModel.getUserInfo and the view's showUserInfo callback.
         */
        public abstract void getUserInfo();
    }
}

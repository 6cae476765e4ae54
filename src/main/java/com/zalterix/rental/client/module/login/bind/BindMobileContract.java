/*
 * Declares the contract for binding a mobile number during WeChat sign-in, split into view, model
 * and presenter roles. The presenter calls model observables and reports back through the view's
 * error, countdown and login-success callbacks.
 */
package com.zalterix.rental.client.module.login.bind;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface BindMobileContract {

    interface IView extends IRxBaseView {

        /**
         * 显示错误信息
         * @param msg
         */
        void showErrorMsg(CharSequence msg);


        /**
         * 显示倒计时
         */
        void showCoolingTime(int time);

        /**
         * 登录成功
         */
        void loginSuccess();
    }

    interface IModel {

        /**
         * Takes the mobile number, the verification code and the existing UserBean, and emits the
         * resulting UserBean.
         */
        Observable<UserBean> bindWechatMobile(String mobile, String identifyCode, UserBean userBean);

        Observable<String> getCode(String mobile);

        Observable<UserBean> weChatLogin(String code);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void bindWechatMobile(String mobile, String code, UserBean userBean);

        public abstract void getCode(String mobile);

        public abstract void accessToken(String code);
    }
}

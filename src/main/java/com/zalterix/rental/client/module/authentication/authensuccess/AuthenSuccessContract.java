/*
 * Declares the view, model and presenter contract for showing a user's details. The model supplies
 * a UserBean as an Observable, a presenter subclass implements findUserInfo, and the view receives
 * the bean through showUserInfo.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface AuthenSuccessContract {

    interface IView extends IRxBaseView {

        void showUserInfo(UserBean userBean);
    }


    interface IModel {

        Observable<UserBean> getUserInfo();
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void findUserInfo();
    }

}

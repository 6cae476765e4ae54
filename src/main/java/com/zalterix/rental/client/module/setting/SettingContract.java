/*
 * Defines the MVP contract for signing out from settings: the model emits a String from signOut,
 * the presenter starts that call, and the view receives the emitted result through singOutSuccess.
 */
package com.zalterix.rental.client.module.setting;

import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface SettingContract {

    /**
     * Model层
     */
    interface IModel {

        /**
         * 退出登陆
         */
        Observable<String> signOut();
    }

    /**
     * View层
     */
    interface IView extends IRxBaseView {

        void singOutSuccess(String result);
    }

    /**
     * Presenter层
     */
    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        /***
         * 退出登陆
         */
        public abstract void signOut();
    }
}

/*
 * Declares the contract for the user profile screen: the presenter checks login, loads user info
 * and a share link through model observables, and passes the results to the view.
 */
package com.zalterix.rental.client.module.main.mine;

import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface MineContract {

    interface IView extends IRxBaseView{

        void showUserInfo(UserBean bean);

        void showShareSuccess(ShareBean shareBean);
    }

    interface IModel{

        /**
         * Returns synchronously, unlike the other model calls, which return observables.
         */
        boolean isLogin();

        Observable<UserBean> getUserInfo();

        Observable<ShareBean> getShareUrl();
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel>{

        public abstract boolean isLogin();

        public abstract void getUserInfo();

        public abstract void getShareUrl();
    }
}

/*
 * Declares the MVP contract for the splash screen. The model supplies the system dictionary, the
 * splash advertisements and the platform protocol list as observables. The presenter starts each
 * of these fetches, and the view receives each result through its own callback. The view also
 * offers further callbacks the presenter can call: going to the main screen after a network error,
 * showing a countdown as an integer value, and showing the locally stored protocol.
 */
package com.zalterix.rental.client.module.splash;

import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface SplashContract {

    /**
     * Model层
     */
    interface IModel {

        /**
         * 获取系統字典
         */
        Observable<SystemBean> getSysList();

        /**
         * 首页广告页
         */
        Observable<List<AdBean>> getSplashPhoto();

        /**
         * 获取平台协议列表
         */
        Observable<List<ProtocolBean>> getPlatformProtocolRules();
    }

    /**
     * View层
     */
    interface IView extends IRxBaseView {

        /**
         * 获取系統字典成功
         */
        void getSysListSuccess(SystemBean systemBean);

        /**
         * 首页广告页成功
         */
        void showSplashPhoto(List<AdBean> list);

        /**
         * 请求网络错误, 进入首页
         */
        void netErrorGotoMain();

        /**
         * 显示倒计时
         */
        void showCoolingTime(int time);

        /**
         * 获取平台协议列表
         */
        void getPlatformProtocolRules(List<ProtocolBean> list);

        /**
         * 显示本地协议
         */
        void showLocalProtocol();
    }

    /**
     * Presenter层
     */
    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        /**
         * 获取系統字典
         */
        public abstract void getSysList();

        /**
         * 首页广告页
         */
        public abstract void getSplashPhoto();

        /**
         * 获取平台协议列表
         */
        public abstract void getPlatformProtocolRules();
    }
}

package com.zalterix.rental.client.module.setting.protocol;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 协议
 */
public interface ProtocolContract {

    /**
     * Model层
     */
    interface IModel {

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
         * 获取平台协议列表成功
         */
        void getPlatformProtocolRules(List<ProtocolBean> list);
    }

    /**
     * Presenter层
     */
    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        /**
         * 获取平台协议列表
         */
        public abstract void getPlatformProtocolRules();
    }
}

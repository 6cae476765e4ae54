/*
 * Declares the payment contract for a view–model–presenter split: the model returns Alipay and
 * WeChat payment requests as RxJava Observables, and the presenter exposes void methods taking the
 * same serial number and business type.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface PayContract {

    interface IView extends IRxBaseView {
        /**
         * Takes a String, the same item type the model's aliPay Observable emits.
         */
        void JumpToAliPay(String orderInfo);
        void JumpToWechat(WechatEntity wechatEntity);
    }

    interface IModel {
         Observable<String> aliPay(String serialNum, int bizType);
         Observable<WechatEntity> wechatPay(String serialNum, int bizType);
    }

    abstract class Presenter extends RxBasePresenter<IView,IModel> {
        public abstract void aliPay(String serialNum, int bizType);
        public abstract void wechatPay(String serialNum, int bizType);

    }

}

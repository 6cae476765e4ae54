/*
 * Declares the MVP contract for one order's detail screen, keyed by serial number: the presenter
 * loads or cancels the order through the model, whose Observable of OrderBean reaches the view via
 * showOrderInfo, and requests a payment result for a bizType.
 */
package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface OrderDetailContract {

    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        public abstract void getOrderDetail(String serialNum);//获取详情

        public abstract void cancelOrder(String serialNum);//取消订单

        public abstract void wxPayScore(String serialNum, int bizType);//获取订单申请扣款prepayId
    }

    interface IView extends IRxBaseView {

        void showOrderInfo(OrderBean orderBean);//显示订单

        void showCountDown(long coolingTime);//计时

        /**
         * Takes a String, the same type that IModel.wxPayScore emits for the prepayId request.
         */
        void wxPayScoreJump(String result);//跳转微信
    }

    interface IModel {

        Observable<OrderBean> getOrderDetail(String serialNum);//获取详情

        Observable<OrderBean> cancelOrder(String serialNum);//取消订单

        Observable<String> wxPayScore(String serialNum, int bizType);//获取订单申请扣款prepayId
    }
}

/*
 * Declares the MVP contract for the order list screen: the presenter requests an Observable of
 * OrderListBean from the model by action and index time, and the view receives it through
 * showOrderListModel.
 */
package com.zalterix.rental.client.module.main.order;

import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface OrderListContract {

        interface IModel {
            Observable<OrderListBean> getOrderList(String action, String indexTime);
        }

        interface IView extends IRxBaseView {
            void showOrderListModel(OrderListBean orderListModel);
        }

        /**
         * getOrderList here takes only the action while IModel also needs an indexTime, so a
         * concrete presenter must supply that index itself, with resetIndex to reset it.
         */
        abstract class Presenter extends RxBasePresenter<OrderListContract.IView, OrderListContract.IModel> {

            /*
             * 获取列表
             */
            public abstract void getOrderList(String action);

            public abstract void resetIndex();
        }
}

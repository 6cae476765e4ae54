/*
 * Declares the order-submission contract for a view–model–presenter split. The model returns order
 * previews, submissions and detail lookups as RxJava Observables of OrderBean. The presenter's
 * fetch and submit methods take no arguments, while the model calls need times, brand, store and
 * coupon values. The presenter's setters are the declared way to supply those values.
 */
package com.zalterix.rental.client.module.order.submit;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface SubmitOrderContract {

    interface IView extends IRxBaseView {

        void showSubmitInfo(OrderBean orderInfo);

        void submitSuccess(OrderBean orderBean);

        void jump2Detail(OrderBean orderBean);
    }

    interface IModel {

        /**
         * Times are boxed Long, and whether to use a coupon is passed as a String next to the
         * coupon id.
         */
        Observable<OrderBean> getSubmitOrderDetail(Long startTime, Long endTime, String brandId,
                                                   String storeId, String couponId, String isUseCpn);

        Observable<OrderBean> submitOrder(Long startTime, Long endTime, String brandId,
                                          String storeId, String couponId, String isUseCpn);

        Observable<OrderBean> getOrderDetail(String orderId);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        /**
         * Declares no parameters, unlike the model call it pairs with, which takes six.
         */
        public abstract void getSubmitOrderDetail();

        public abstract void setStartTime(long startTime);

        public abstract void setEndTime(long endTime);

        public abstract void setBrandId(String brandId);

        public abstract void setStoreId(String storeId);

        public abstract void setCouponId(String couponId);

        public abstract String getCouponId();

        /**
         * Returns a boolean, while both model calls take the coupon flag as a String.
         */
        public abstract boolean isUseCoupon();

        public abstract void submitOrder();

        public abstract void getOrderDetail(String serialNum);
    }
}

/*
 * Declares the contracts that both coupon screens share. The model returns coupon pages as
 * observables for a given action and index time. The view receives pages through two callbacks.
 * The presenter methods take only the action, so the index time has to be kept inside the
 * presenter.
 */
package com.zalterix.rental.client.module.coupon;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface CouponContract {

    interface IModel {

        Observable<CouponListBean> getCouponList(String action, String indexTime);

        Observable<CouponListBean> getCouponHistoryList(String action, String indexTime);
    }

    interface IView extends IRxBaseView {

        void showCouponList(CouponListBean couponListBean);

        void showHistoryList(CouponListBean couponListBean);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        /**
         * 获取优惠券列表
         */
        public abstract void getCouponList(String action);

        /**
         * CouponPresenter implements this by clearing its stored cursor, so the next request is
         * sent without an index time.
         */
        public abstract void resetUpIndex();

        /**
         * 获取历史优惠券列表
         * @param action 操作
         */
        public abstract void getCouponHistoryList(String action);
    }
}

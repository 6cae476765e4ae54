/*
 * Declares the coupon center's MVP contract. The view shows a page of coupons and a message after
 * receiving one, and the model returns both as observables. The presenter links them and keeps a
 * paging time that resetUpIndex clears.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.zalterix.rental.client.module.data.bean.CouponCenterListBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface CouponCenterContract {

    /**
     * UI 层 接口
     */
    interface IView extends IRxBaseView {
        /**
         * 领取优惠券 成功
         */
        void receiveSuccess(String msg);

        /**
         * 显示优惠券列表
         */
        void showCouponCenterList(CouponCenterListBean couponCenterListBean);
    }

    /**
     * MVP M层 接口
     */
    interface IModel {
        /**
         * 获取优惠券中心列表
         *
         * @return 优惠券中心列表
         */
        Observable<CouponCenterListBean> getCouponCenter(String action, String indexTime);

        /**
         * 领取优惠券
         *
         * @param id 优惠券ID
         * @return Observable
         */
        Observable<String> receiveCoupon(String id);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        /**
         * Loads one page of coupons. The implementation sends action to the model with the stored
         * paging time, and hands it back to the view's refreshAndLoadComplete when the request
         * ends.
         */
        public abstract void getCouponCenter(String action);

        /**
         * 重置上次分页的加载结果时间
         */
        public abstract void resetUpIndex();


        /**
         * 领取优惠券
         *
         * @param id 优惠券ID
         */
        public abstract void receiveCoupon(String id);
    }

}

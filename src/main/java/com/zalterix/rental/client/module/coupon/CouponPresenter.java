/*
 * Fetches current or history coupons for a logged-in user and keeps the paging cursor between
 * requests. Each request sends the stored upIndexTime to the model and runs through the shared
 * schedulers. On success it gives the page to the view and stores the page's upIndexTime for the
 * next call. Without a token, nothing is sent.
 */
package com.zalterix.rental.client.module.coupon;

import android.text.TextUtils;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RetrofitRequestTool;

public class CouponPresenter extends CouponContract.Presenter {

    /**
     * Shared by both list kinds; it stays null until a page arrives and becomes null again after
     * resetUpIndex.
     */
    private String upIndexTime;

    @Override
    protected CouponContract.IModel createModel() {
        return new CouponModel();
    }

    @Override
    public void getCouponList(String action) {
        if (isLogin()) {
            // takeUntil ties the stream to the view's lifecycle. doAfterTerminate passes the
            // action to refreshAndLoadComplete after either success or error. The subscription is
            // kept through addComposites.
            addComposites(mModelImpl.getCouponList(action, upIndexTime)
                    .takeUntil(withRxLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                    .subscribe(couponListBean -> {
                                mViewImpl.showCouponList(couponListBean);
                                // The cursor changes only when a page arrives, so the next call
                                // continues from this page's upIndexTime.
                                if (couponListBean != null) {
                                    upIndexTime = couponListBean.getUpIndexTime();
                                }
                            },
                            withOnError()));
        }
    }

    @Override
    public void resetUpIndex() {
        upIndexTime = null;
    }

    @Override
    public void getCouponHistoryList(String action) {
        if (isLogin()) {
            addComposites(mModelImpl.getCouponHistoryList(action, upIndexTime)
                    .takeUntil(withRxLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                    .subscribe(couponListBean -> {
                                mViewImpl.showHistoryList(couponListBean);
                                // Same cursor update as getCouponList, so switching between the
                                // list kinds without a reset carries the cursor across.
                                if (couponListBean != null) {
                                    upIndexTime = couponListBean.getUpIndexTime();
                                }
                            },
                            withOnError()));
        }
    }

    public boolean isLogin() {
        // A null or empty token counts as logged out, and in that case both fetch methods return
        // without sending a request.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken());
    }
}

/*
 * Loads coupon pages through CouponListModelImpl, pushes each page's coupons to the view, and
 * remembers the server's load-more index for the next page.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import com.base.rxextention.scheduler.RxSchedulers;

public class CouponListPresenterImpl extends CouponListPresenter {

    /**
     * Stays null until a response arrives; it is updated only from a non-null response and is
     * returned from getDownIndex.
     */
    private String loadMoreIndex;

    @Override
    protected CouponListModel createModel() {
        return new CouponListModelImpl();
    }

    @Override
    protected String getDownIndex() {
        return loadMoreIndex;
    }

    @Override
    public void refreshData(String downIndex) {
        // takeUntil ends the request with the lifecycle. doAfterTerminate runs
        // refreshAndLoadComplete on both success and error, so the refresh or load state always
        // ends. Errors go to withOnError, and a null bean adds no data and keeps the previous
        // index.
        addComposites(mModelImpl.getCouponList(getParamsMap(downIndex)).takeUntil(withRxLifecycle()).compose(RxSchedulers.applySchedulers()).doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(downIndex)).subscribe(bean -> {
            if (bean != null) {
                mViewImpl.addData(bean.getCouponVOS());
                this.loadMoreIndex = bean.getLoadMoreIndex();
            }
        }, withOnError()));
    }
}

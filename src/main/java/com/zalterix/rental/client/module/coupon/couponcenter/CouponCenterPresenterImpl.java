/*
 * Loads coupon-center pages and claims coupons, pushing results to the view. The cursor from each
 * loaded page is kept and returned by getDownIndex.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import com.base.rxextention.scheduler.RxSchedulers;

public class CouponCenterPresenterImpl extends CouponCenterBasePresenter {
    /**
     * Stays null until a page loads; a null response leaves it unchanged.
     */
    private String loadMoreIndex;

    @Override
    protected CouponCenterModel createModel() {
        return new CouponCenterModelImpl();
    }

    @Override
    protected String getDownIndex() {
        return loadMoreIndex;
    }

    @Override
    public void refreshData(String index) {
        // doAfterTerminate runs on success and on error, so the view always ends its refresh or
        // load-more state for this index.
        addComposites(mModelImpl.getCouponCenterList(getParamsMap(index))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(index))
                .subscribe(couponCenterListBean -> {
                            if (couponCenterListBean != null) {
                                mViewImpl.addData(couponCenterListBean.getCouponVOS());
                                loadMoreIndex = couponCenterListBean.getLoadMoreIndex();
                            }
                        }, withOnError()));
    }

    public void claimCoupon(String id){
        addComposites(mModelImpl.receiveCoupon(id)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                            // Only success reaches the view here; a failed claim goes to
                            // withOnError.
                            mViewImpl.onReceiveCouponSuccess(result);
                        }, withOnError()));
    }
}

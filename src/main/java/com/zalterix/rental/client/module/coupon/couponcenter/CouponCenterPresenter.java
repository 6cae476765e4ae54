/*
 * Loads coupon center pages and receives coupons, passing each result to the view. The paging time
 * from the last page is kept in the presenter and sent with the next page request.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import android.text.TextUtils;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RetrofitRequestTool;

public class CouponCenterPresenter extends CouponCenterContract.Presenter {

    /**
     * Paging time from the latest non-null page. It is null before the first page and after
     * resetUpIndex, which makes the next request start over.
     */
    private String upIndexTime;


    @Override
    protected CouponCenterContract.IModel createModel() {
        return new CouponCenterModel();
    }

    @Override
    public void resetUpIndex() {
        upIndexTime = null;
    }

    @Override
    public void getCouponCenter(String action) {
        // Without a token no request is made, so refreshAndLoadComplete is not called either.
        if (isLogin()){
            // doAfterTerminate runs after either success or error, ending the view's loading state
            // for this action, while takeUntil stops delivery once the lifecycle signal fires.
            addComposites(mModelImpl.getCouponCenter(action,upIndexTime)
                    .takeUntil(withRxLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                    .subscribe(couponCenterListBean -> {
                        mViewImpl.showCouponCenterList(couponCenterListBean);
                        // A null page leaves the previous paging time in place.
                        if (couponCenterListBean!=null){
                            upIndexTime = couponCenterListBean.getUpIndexTime();
                        }

                    } , withOnError()));
        }
    }

    @Override
    public void receiveCoupon(String id) {
        // Unlike getCouponCenter, this sends the request without checking for a token.
        addComposites(mModelImpl.receiveCoupon(id)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> mViewImpl.receiveSuccess(s),
                        withOnError()));
    }

    public boolean isLogin(){
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken());
    }
}

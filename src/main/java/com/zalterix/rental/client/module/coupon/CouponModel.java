/*
 * Turns each coupon request into a call on UserRepository, sending the action and the index time
 * as the parameters "action" and "indexTime". Current and history coupons use the same parameters
 * and differ only in which repository method is called.
 */
package com.zalterix.rental.client.module.coupon;

import com.zalterix.rental.client.module.data.bean.CouponListBean;
import com.zalterix.rental.client.module.data.user.UserRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class CouponModel implements  CouponContract.IModel{
    @Override
    public Observable<CouponListBean> getCouponList(String action, String upTime) {
        return UserRepository
                .get()
                .getCouponList(new RequestParams.Builder()
                        .putParam("action", action)
                        .putParam("indexTime", upTime)
                        .build());
    }

    @Override
    public Observable<CouponListBean> getCouponHistoryList(String action, String upTime) {
        return UserRepository
                .get()
                .getCouponHistoryList(new RequestParams.Builder()
                        .putParam("action", action)
                        .putParam("indexTime", upTime)
                        .build());
    }
}

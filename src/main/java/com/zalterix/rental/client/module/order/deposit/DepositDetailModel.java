/*
 * Declares the single data call the deposit screen needs: fetching deposit detail for the given
 * request parameters as an Observable.
 */
package com.zalterix.rental.client.module.order.deposit;

import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface DepositDetailModel {
    Observable<DepositDetailBeanData> getDepositDetail(RequestParams params);
}

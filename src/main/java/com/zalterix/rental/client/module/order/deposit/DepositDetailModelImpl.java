/*
 * Fulfills DepositDetailModel by delegating to the shared OrderRepository instance, with no
 * transformation of its own.
 */
package com.zalterix.rental.client.module.order.deposit;

import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.DepositDetailBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class DepositDetailModelImpl implements DepositDetailModel {
    @Override
    public Observable<DepositDetailBeanData> getDepositDetail(RequestParams params) {
        // Returns the repository's Observable unchanged, so subscribing and scheduling are left to
        // the presenter.
        return OrderRepository.getInstance().getDepositDetail(params);
    }
}

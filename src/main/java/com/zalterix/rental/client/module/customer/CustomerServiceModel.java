/*
 * Implements the customer-service model by passing both requests straight to the shared
 * CommonRepository instance, so each call returns that repository's Observable without caching or
 * transforming it.
 */
package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.data.common.CommonRepository;

import io.reactivex.Observable;

import java.util.List;

public class CustomerServiceModel implements CustomerServiceContract.IModel {
    @Override
    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return CommonRepository.get().getCommonProblemList();
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return CommonRepository.get().getSysList();
    }
}

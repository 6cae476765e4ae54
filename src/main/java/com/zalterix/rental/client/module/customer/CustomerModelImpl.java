/*
 * Implements CustomerModel by handing each call straight to the CommonRepository singleton and
 * returning its Observable unchanged. No caching, threading or error handling is added here, so
 * the caller subscribes and picks schedulers.
 */
package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 客服Model接口实现类
 */
public class CustomerModelImpl implements CustomerModel {

    @Override
    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return CommonRepository.getInstance().getCommonProblemList();
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return CommonRepository.getInstance().getSysList();
    }
}

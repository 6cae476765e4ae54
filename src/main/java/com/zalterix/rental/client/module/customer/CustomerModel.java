/*
 * Contract for the customer service data: each method returns an Observable, one for the common
 * problem list and one for system information.
 */
package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import java.util.List;

import io.reactivex.Observable;

public interface CustomerModel {
    /**
     * 获取常见问题
     */
    Observable<List<CommonProblemBean>> getCommonProblemList();

    /**
     * 获取系统信息
     */
    Observable<SystemBean> getSysList();
}

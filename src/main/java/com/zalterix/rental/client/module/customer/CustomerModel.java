package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import java.util.List;

import k.a.i_2;

/**
 * Data source for the customer service screen, one call for each section.
 */
public interface CustomerModel {
    /**
     * 获取常见问题
     */
    i_2<List<CommonProblemBean>> getCommonProblemList();

    /**
     * 获取系统信息
     */
    i_2<SystemBean> getSysList();
}

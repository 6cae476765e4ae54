/*
 * Callbacks the presenter uses to push results to the screen: one takes the common problem list,
 * the other the system information bean with contact values.
 */
package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface CustomerView extends BaseView {
    /**
     * 显示常见问题
     */
    void showCommonProblems(List<CommonProblemBean> commonProblemBeans);


    /**
     * 显示系统信息
     */
    void showSystemInfo(SystemBean systemBean);
}

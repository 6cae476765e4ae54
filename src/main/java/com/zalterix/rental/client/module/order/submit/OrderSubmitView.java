/*
 * Screen callbacks the presenter calls with a fetched price, a loaded order or a submit result,
 * each passed as an OrderBean.
 */
package com.zalterix.rental.client.module.order.submit;

import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.base.rxextention.mvp.BaseView;

public interface OrderSubmitView extends BaseView {

    void showPrice(OrderBean data);

    /**
     * 显示订单详情
     */
    void showOrderDetail(OrderBean data);

    /**
     * 提交订单结果
     */
    void showSubmitResult(OrderBean data);
}

/*
 * The callbacks the order detail presenter uses to drive the screen: rendering an order,
 * confirming fee or store changes, starting payment and reporting countdown ticks.
 */
package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AddressFareBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.mvp.BaseView;

public interface OrderDetailView extends BaseView {
    /**
     * A null order is ignored by the activity, and any other order rebuilds every section.
     */
    void showOrderDetail(OrderBean order);

    /**
     * 提示修改收费
     */
    void confirmAddressFare(AddressFareBean fare, AddressEntity addressEntity);

    /**
     * 显示支付
     */
    void launchPayment(String orderSerialNum);

    /**
     * Asks the user to confirm switching the return store; the activity only null-checks the fare
     * argument.
     */
    void confirmStoreChange(AddressFareBean mAddressFareBean, StoreBean storeBean);

    /**
     * 显示倒计时
     */
    void onCountdown(long remainTime);
}

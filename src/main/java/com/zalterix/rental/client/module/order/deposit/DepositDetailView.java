/*
 * The single callback the presenter uses to hand a loaded deposit to the screen.
 */
package com.zalterix.rental.client.module.order.deposit;

import com.zalterix.rental.client.module.data.bean.DepositDetailBean;
import com.base.rxextention.mvp.BaseView;

public interface DepositDetailView extends BaseView {
    void showDepositDetail(DepositDetailBean deposit);
}

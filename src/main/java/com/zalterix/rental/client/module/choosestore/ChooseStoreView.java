/*
 * Callbacks the presenter uses to hand results to the screen. The stores and order id passed to
 * showUserAndStores are echoed from the request, and showPriceCalendar gets the times as primitive
 * longs.
 */
package com.zalterix.rental.client.module.choosestore;

import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

public interface ChooseStoreView extends BaseView {

    void showUserAndStores(
            UserBean userBean, ChooseStoreListBean stores, String runningOrderId);

    void showPriceCalendar(
            PriceCalendarBean calendarBean, long takeTime, long backTime);

    void showChooseStore(ChooseStoreBean chooseStoreBean);
}

/*
 * Callback the list presenter uses to deliver a loaded car user list to the screen.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import com.zalterix.rental.client.module.data.bean.CarUserBeanData;
import com.base.rxextention.mvp.BaseView;

/**
 * 用车人列表View
 */
public interface CarUserView extends BaseView {
    void showCarUserList(CarUserBeanData object);
}

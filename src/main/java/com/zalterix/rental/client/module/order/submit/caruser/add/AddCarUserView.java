/*
 * Callback the form presenter calls after any add, modify or delete succeeds.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.base.rxextention.mvp.BaseView;

public interface AddCarUserView extends BaseView {
    void showAddSuccess();
}

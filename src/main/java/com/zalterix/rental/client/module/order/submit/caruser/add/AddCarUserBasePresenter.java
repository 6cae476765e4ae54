/*
 * Binds the add/edit presenter to the AddCarUserView and AddCarUserModel types.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.base.rxextention.mvp.BasePresenter;

public abstract class AddCarUserBasePresenter extends BasePresenter<AddCarUserView, AddCarUserModel> {

}

package com.zalterix.rental.client.module.order.submit.caruser;

import com.base.rxextention.mvp.BasePresenter;

/**
 * 用车人列表Presenter
 */
public abstract class CarUserBasePresenter extends BasePresenter<CarUserView, CarUserModel> {

}

/*
 * Fixes the presenter base to PhotoInfoView and PhotoInfoModel for subclasses.
 */
package com.zalterix.rental.client.module.order.photo;

import com.base.rxextention.mvp.BasePresenter;

public abstract class BasePhotoInfoPresenter extends BasePresenter<PhotoInfoView, PhotoInfoModel> {

}

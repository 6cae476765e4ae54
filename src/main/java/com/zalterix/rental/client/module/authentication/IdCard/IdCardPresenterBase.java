/*
 * Binds the presenter to IdCardView as its view and IdCardModel as its model.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.base.rxextention.mvp.BasePresenter;

public abstract class IdCardPresenterBase extends BasePresenter<IdCardView, IdCardModel> {

}

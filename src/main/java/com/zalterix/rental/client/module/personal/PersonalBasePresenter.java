/*
 * Ties the personal-screen presenter to its view and model types.
 */
package com.zalterix.rental.client.module.personal;

import com.base.rxextention.mvp.BasePresenter;

public abstract class PersonalBasePresenter extends BasePresenter<PersonalView, PersonalModel> {

}

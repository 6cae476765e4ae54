/*
 * Ties BasePresenter to ChooseStoreView and ChooseStoreModel and adds no members of its own.
 */
package com.zalterix.rental.client.module.choosestore;

import com.base.rxextention.mvp.BasePresenter;

public abstract class ChooseStorePresenter
        extends BasePresenter<ChooseStoreView, ChooseStoreModel>{


}

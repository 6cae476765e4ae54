/*
 * Binds the store-search presenter type to its view and model interfaces.
 */
package com.zalterix.rental.client.module.store.search;

import com.base.rxextention.mvp.BasePresenter;

public abstract class BaseStoreSearchPresenter extends BasePresenter<StoreSearchView, StoreSearchModel> {
}

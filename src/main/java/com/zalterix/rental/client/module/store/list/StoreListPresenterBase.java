package com.zalterix.rental.client.module.store.list;

import com.base.rxextention.mvp.BasePresenter;

/**
* Presenter：网点列表
*/
public abstract class StoreListPresenterBase extends BasePresenter<StoreListView, StoreListModel> {

}

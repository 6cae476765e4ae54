package com.zalterix.rental.client.module.store.detail;

import com.base.rxextention.mvp.BasePresenter;

/**
* Presenter：网点详情
*/
public abstract class StoreDetailPresenterBase extends BasePresenter<StoreDetailView, StoreDetailModel> {

}

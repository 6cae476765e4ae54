/*
 * The screen contract the presenter calls with the list of stores once a search returns.
 */
package com.zalterix.rental.client.module.store.search;

import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface StoreSearchView extends BaseView {
    /**
     * 展示所有门店
     */
    void showStores(List<StoreBean> data);
}

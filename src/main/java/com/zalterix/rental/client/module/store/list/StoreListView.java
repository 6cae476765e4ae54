/*
 * Contract the list presenter uses to hand loaded district groups back to the screen; the screen
 * also accepts null.
 */
package com.zalterix.rental.client.module.store.list;

import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface StoreListView extends BaseView {

    void showStoreList(List<StoreListBeanData> list);
}

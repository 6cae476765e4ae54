/*
 * Data source contract for the store list: given request parameters, it returns an Observable of
 * StoreListBeanData groups.
 */
package com.zalterix.rental.client.module.store.list;

import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.torvato.net.RequestParams;

import java.util.List;

public interface StoreListModel {

    io.reactivex.Observable<List<StoreListBeanData>> getStoreList(RequestParams params);
}

/*
 * Declares the model call that fetches stores for a set of request parameters as an Observable
 * list.
 */
package com.zalterix.rental.client.module.store.search;

import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.torvato.net.RequestParams;

import java.util.List;

public interface StoreSearchModel {
    /**
     * 获取门店列表
     */
    io.reactivex.Observable<List<StoreBean>> getStoreList(RequestParams params);
}

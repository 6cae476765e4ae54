/*
 * Supplies store lists by passing the request parameters straight to the shared CommonRepository
 * instance, adding no mapping or threading of its own.
 */
package com.zalterix.rental.client.module.store.list;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.torvato.net.RequestParams;

import java.util.List;

public class StoreListModelImpl implements StoreListModel {

    @Override
    public io.reactivex.Observable<List<StoreListBeanData>> getStoreList(RequestParams params) {
        return CommonRepository.getInstance().getStoreList(params);
    }
}

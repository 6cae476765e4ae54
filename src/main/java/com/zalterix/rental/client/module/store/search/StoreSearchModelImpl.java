/*
 * Fetches stores by passing the parameters to the shared CommonRepository instance's
 * searchStoreList and returning its Observable unchanged.
 */
package com.zalterix.rental.client.module.store.search;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.torvato.net.RequestParams;

import java.util.List;

public class StoreSearchModelImpl implements StoreSearchModel {
    @Override
    public io.reactivex.Observable<List<StoreBean>> getStoreList(RequestParams params) {
        return CommonRepository.getInstance().searchStoreList(params);
    }
}

package com.zalterix.rental.client.module.store.list.item;

import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;

import java.util.List;

/**
 * Mixes district rows and store rows in one list.
 */
public class StoreListAdapter extends com.chad.library.a.a.a {

    private final DistrictTextProvider sortProvider;
    private final StoreItemProvider storeProvider;

    public StoreListAdapter(StoreItemProvider.DetailClickListener listener) {
        sortProvider = new DistrictTextProvider();
        N0(sortProvider);
        storeProvider = new StoreItemProvider(listener);
        O0(storeProvider);
    }

    @Override
    protected int K0(List<? extends com.chad.library.a.a.e.a.b> data, int position) {
        // Results must match the providers' g() values: 0 for StoreListBeanData and 1 for
        // StoreBean. Any other item gives -1, which neither provider returns.
        com.chad.library.a.a.e.a.b item = data.get(position);
        if (item instanceof StoreListBeanData) {
            return 0;
        } else if (item instanceof StoreBean) {
            return 1;
        }
        return -1;
    }
}

/*
 * Mixes district headings and store rows in one node list. The constructor registers a
 * DistrictTextProvider through the full-span method and a StoreItemProvider through the plain one.
 * getItemType chooses between them by the node's class, returning the same numbers the providers
 * declare.
 */
package com.zalterix.rental.client.module.store.list.item;

import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;

import java.util.List;

public class StoreListAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {

    private final DistrictTextProvider sortProvider;
    private final StoreItemProvider storeProvider;

    public StoreListAdapter(StoreItemProvider.DetailClickListener listener) {
        sortProvider = new DistrictTextProvider();
        addFullSpanNodeProvider(sortProvider);
        storeProvider = new StoreItemProvider(listener);
        addNodeProvider(storeProvider);
    }

    @Override
    protected int getItemType(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode item = data.get(position);
        if (item instanceof StoreListBeanData) {
            return 0;
        } else if (item instanceof StoreBean) {
            return 1;
        }
        // Any other node class maps to -1, a type neither provider declares.
        return -1;
    }
}

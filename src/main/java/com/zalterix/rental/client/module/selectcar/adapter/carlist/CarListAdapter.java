/*
 * Shows a mixed list of car brand-model rows and store rows, picking a provider for each node by
 * its class. Store rows share one area, set through this adapter, and report calendar taps to the
 * listener given at construction.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carlist;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CarListAdapter extends BaseNodeAdapter {
    private final StoreItemProvider storeProvider;
    private final CarBrandItemProvider brandProvider;

    public CarListAdapter(StoreItemProvider.OnCalendarClickListener callback) {
        super();
        brandProvider = new CarBrandItemProvider();
        // Registered as full-span, so brand rows take the whole width when the list uses a grid
        // layout.
        addFullSpanNodeProvider(brandProvider);

        storeProvider = new StoreItemProvider(callback);
        addNodeProvider(storeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode entity = data.get(position);
        if (entity instanceof CarBrandModelBean) {
            return 0;
        }
        if (entity instanceof StoreListBean) {
            return 1;
        }
        // Any other node type gets -1, and no provider is registered for that type.
        return -1;
    }

    public void setArea(AreaBean area) {
        // A null area is ignored, so the shared area cannot be cleared through this method.
        if (null == area || storeProvider == null) return;
        storeProvider.setArea(area);
    }
}

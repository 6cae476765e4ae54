/*
 * Combines two providers into one node list. CarBrandModelBean nodes become a full-width car
 * header, and StoreListBean nodes become store rows whose calendar button reports to the listener
 * passed in. getItemType maps each node class to the view type its provider declares. setAreaBean
 * passes the area on to the store rows.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carstore;

import androidx.annotation.NonNull;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 车店
 */
public class CarStoreListAdapter extends BaseNodeAdapter {
    private final CarBrandInfoProvider mCarBrandInfoProvider;
    private final StoreInfoProvider mStoreInfoProvider;

    public CarStoreListAdapter(StoreInfoProvider.OnPriceClickListener onPriceClickListener) {
        mCarBrandInfoProvider = new CarBrandInfoProvider();
        // Registered as full-span so the header covers every column when the list uses a grid
        // layout.
        addFullSpanNodeProvider(mCarBrandInfoProvider);
        mStoreInfoProvider = new StoreInfoProvider(onPriceClickListener);
        addNodeProvider(mStoreInfoProvider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof CarBrandModelBean) {
            // Each of these values must match getItemViewType of the provider for that node class.
            // Any other node class gets -1, which no provider declares.
            return 0;
        } else if (baseNode instanceof StoreListBean) {
            return 1;
        }
        return -1;
    }

    public void setAreaBean(AreaBean areaBean) {
        if (areaBean != null && mStoreInfoProvider != null) {
            mStoreInfoProvider.setAreaBean(areaBean);
        }
    }
}

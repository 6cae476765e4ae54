/*
 * Builds the store-search request from an address, a city and an optional earlier-chosen store,
 * runs it through the model and passes the result to the view. setSelectedStore must be called
 * before loadStores for the store id to be sent.
 */
package com.zalterix.rental.client.module.store.search;

import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class StoreSearchPresenter extends BaseStoreSearchPresenter {

    private StoreBean selectedStore;

    @Override
    protected StoreSearchModel createModel() {
        return new StoreSearchModelImpl();
    }

    /**
     * 加载门店
     *
     * @param address
     * @param city
     */
    public void loadStores(AddressEntity address, CityBean city) {
        RequestParams params = new RequestParams.Builder().build();

        if (address != null) {
            params.putParam("lat", address.getLat());
            params.putParam("lng", address.getLng());
        } else {
            // Without an address, both coordinates are sent as 0.
            params.putParam("lat", 0L);
            params.putParam("lng", 0L);
        }

        if (city != null) {
            // cityAdcode is left out entirely when no city is given.
            params.putParam("cityAdcode", city.getAdCode());
        }

        if (selectedStore != null) {
            params.putParam("storeId", selectedStore.getId());
        }


        // The request stops when the lifecycle ends, uses the shared schedulers and is tracked
        // through addComposites. Errors go to the common handler and never reach showStores.
        addComposites(mModelImpl.getStoreList(params).takeUntil(withRxLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(data -> {
            mViewImpl.showStores(data);
        }, withOnError()));
    }

    /**
     * 设置已经选择的店
     *
     * @param bean
     */
    public void setSelectedStore(StoreBean bean) {
        this.selectedStore = bean;
    }
}

/*
 * Holds the city code and store handed in by the list screen and turns them into a store-list
 * request. loadStoreList builds RequestParams, runs the model's getStoreList with RxSchedulers'
 * thread setup, ends with the view's lifecycle, and passes the result to showStoreList. getStore
 * lets the screen pass the same store on to the city and address screens.
 */
package com.zalterix.rental.client.module.store.list;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class StoreListPresenter extends StoreListPresenterBase  {

    private String cityAdcode;

    private StoreBean store;

    @Override
    protected StoreListModel createModel() {
        return new StoreListModelImpl();
    }

    public StoreBean getStore() {
        return store;
    }

    /**
     * Each filter is added only when it is set, so with neither a city nor a store the request
     * goes out with no parameters.
     */
    public void loadStoreList() {
        RequestParams params = new RequestParams.Builder().build();
        if (cityAdcode != null) {
            params.putParam("cityAdcode", cityAdcode);
        }
        if (store != null) {
            params.putParam("storeId", store.getId());
        }
        // takeUntil ends the stream when the lifecycle signal fires, and errors go to withOnError.
        addComposites(
                mModelImpl.getStoreList(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> mViewImpl.showStoreList(list), withOnError())
        );
    }

    public void setLocation(LatLng latLng) {

    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }
}

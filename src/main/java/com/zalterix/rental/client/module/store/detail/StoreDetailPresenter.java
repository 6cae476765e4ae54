/*
 * Finds the device's current position and turns it into an address for the detail screen's
 * navigation action. loadNearbyAddress requests a location through RxLocation, reverse-geocodes it
 * with LocationHelper, applies RxSchedulers' thread setup, and hands the result to the view's
 * navigateToStore.
 */
package com.zalterix.rental.client.module.store.detail;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.util.LocationHelper;
import com.zalterix.rental.client.util.location.RxLocation;
import com.base.rxextention.scheduler.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class StoreDetailPresenter extends StoreDetailPresenterBase {

    @Override
    protected StoreDetailModel createModel() {
        return null;
    }

    /**
     * The activity calls this only after location permission is granted. A null geocode result is
     * dropped, so no navigation starts. Errors go to withOnError. The subscription joins
     * mCompositeDisposable with the presenter's other work.
     */
    public void loadNearbyAddress() {
        Disposable disposable = RxLocation.with(mViewImpl.getActivityContext()).build().request()
            .flatMap(location -> LocationHelper.getInstance(mViewImpl.getActivityContext())
                        .reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(entity -> {
                if (entity != null) {
                    mViewImpl.navigateToStore(entity.getAddress(), entity.getLat(), entity.getLng());
                }
            }, withOnError());
        mCompositeDisposable.add(disposable);
    }

}

/*
 * Drives the home screen: it locates the device, reverse-geocodes the fix into an area and shows
 * it, and it loads the ad banner. It also listens on RxBus for address events that replace the
 * chosen area. Located results and event results both go through setAreaBean, which stores the
 * area and shows it.
 */
package com.zalterix.rental.client.module.main.home;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.util.AMapManager;
import com.zalterix.rental.client.util.amap.RxLocation;
import com.base.rxextention.scheduler.RxSchedulers;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends HomeContract.Presenter {

    /**
     * Holds the current area, set by location or by a type 1 AddressEvent, whichever came last.
     */
    private AreaBean mAreaBean;
    /**
     * Holds the last located area; it stays null until a geocode result arrives and is not changed
     * by address events.
     */
    private AreaBean mLocationAreaBean;

    @Override
    protected HomeContract.IModel createModel() {
        return new HomeModel();
    }

    @Override
    public void getCurrentLocation() {
        Disposable disposable = RxLocation.newBuilder(mViewImpl.getActivityContext())
                .build()
                .locate()
                .flatMap(location -> {
                    return AMapManager.get(mViewImpl.getActivityContext())
                            .geocodeSearch(new LatLng(location.getLatitude(), location.getLongitude()));
                }).compose(RxSchedulers.applySchedulers())
                .subscribe(entity -> {
                    // A null result leaves both areas and the view unchanged.
                    if(entity!=null){
                        CityBean bean = new CityBean(entity.getAdCode(),entity.getCity());
                        bean.setAdCode(entity.getAdCode());

                        mLocationAreaBean = new AreaBean();
                        mLocationAreaBean.setLat(entity.getLat());
                        mLocationAreaBean.setLng(entity.getLng());
                        mLocationAreaBean.setCityBean(bean);
                        mLocationAreaBean.setCityAdcode(bean.getId());
                        mLocationAreaBean.setAddress(entity.getAddress());
                        mLocationAreaBean.setAdcode(entity.getAdCode());
                        // An empty or null title falls back to the address.
                        mLocationAreaBean.setAddressTitle(TextUtils.isEmpty(entity.getTitle()) ? entity.getAddress() : entity.getTitle());
                        setAreaBean(mLocationAreaBean);
                    }
                }, withOnError());

        // Kept in the composite so it is disposed with the presenter; unlike the banner request,
        // it has no takeUntil lifecycle limit.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public AreaBean getLocationAreaBean() {
        return mLocationAreaBean;
    }

    @Override
    public void setAreaBean(AreaBean areaBean) {
        this.mAreaBean = areaBean;
        //返回数据给View
        mViewImpl.showAddress(areaBean);
    }

    @Override
    public AreaBean getAreaBean() {
        return mAreaBean;
    }


    @Override
    public void getAdBanner() {
        addComposites(mModelImpl.getAdBanner()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> {
                    mViewImpl.showAdBanner(list);
                }, withOnError()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed for onEvent to receive AddressEvent, and matched by unregister in onDestory.
        RxBus.get().register(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(AddressEvent event){
        // Only type 1 is handled, and its obj1 must be an AreaBean or the cast throws; other types
        // are ignored.
        switch (event.type){
            case 1 :
                setAreaBean((AreaBean) event.obj1);
                break;
        }
    }
}

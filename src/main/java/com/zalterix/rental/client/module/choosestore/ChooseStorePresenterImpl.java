/*
 * Holds the search state the screen sets through the setters and turns it into model requests.
 * Each request stops at the lifecycle signal, runs on RxSchedulers' schedulers, is registered with
 * addComposites and sends errors to withOnError. The fields are read when a request is made, so
 * the setters must run first.
 */
package com.zalterix.rental.client.module.choosestore;

import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.base.rxextention.scheduler.RxSchedulers;
import com.zalterix.rental.client.util.DateUtils;

public class ChooseStorePresenterImpl extends ChooseStorePresenter {

    private String modelId;
    private Long takeTime;
    /**
     * Both times must be set before either request: they are formatted for the request and later
     * unboxed for the view.
     */
    private Long backTime;

    /**
     * lng and lat stay 0.0 until setLng and setLat are called.
     */
    private double lng;
    private double lat;
    private String adcode;

    @Override
    protected ChooseStoreModel createModel() {
        return new ChooseStoreModelImpl();
    }


    public Integer getNullCode() {
        return null;
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo(ChooseStoreListBean stores, String runningOrderId){
        // stores and runningOrderId are not fetched. They are captured and handed to the view
        // unchanged, together with the fetched user.
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(userBean -> mViewImpl.showUserAndStores(userBean, stores, runningOrderId), withOnError()));
    }

    public void requestPriceCalendar(String brandModelId, String storeId) {
        addComposites(mModelImpl.getPriceCalendar(brandModelId, storeId,
                DateUtils.format(takeTime,"yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(backTime,"yyyy-MM-dd HH:mm:ss"))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(calendarBean ->
                        mViewImpl.showPriceCalendar(calendarBean, takeTime, backTime), withOnError()));

    }

    public void requestChooseStore(){
        addComposites(mModelImpl.getChooseStore(lng, lat,
                modelId, takeTime, backTime, adcode)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(chooseStoreBean -> mViewImpl.showChooseStore(chooseStoreBean), withOnError()));
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setTakeTime(Long takeTime) {
        this.takeTime = takeTime;
    }

    public void setBackTime(Long backTime) {
        this.backTime = backTime;
    }

    public Long getTakeTime() {
        return takeTime;
    }

    public Long getBackTime() {
        return backTime;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}

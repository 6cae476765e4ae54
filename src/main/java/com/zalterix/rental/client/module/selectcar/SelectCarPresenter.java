/*
 * Collects the car-search criteria chosen on the select-car screen into one parameter map,
 * searchParams, and runs the search and lookup requests against mModelImpl, passing each result to
 * mViewImpl. Each setter writes its own keys into searchParams, first removing the keys it wrote
 * before, and the filter and sort setters end by calling mViewImpl.finishRefresh(). loadCars then
 * sends the whole map. Every request is cut off by withRxLifecycle(), run through
 * RxSchedulers.applySchedulers() and registered with addComposites, and its errors go to
 * withOnError().
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.util.DateUtils;
import com.base.rxextention.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.HashSet;

public class SelectCarPresenter extends SelectCarPresenterBase {

    /**
     * Pick-up and return times as the long values handed to DateUtils.format; both stay 0 until
     * their setters run, and loadPriceCalendar reads these fields rather than searchParams.
     */
    private long takeTime;
    private long backTime;
    private Integer deliverType;
    private AreaBean area;//地址
    /**
     * The one map sent by loadCars; it holds whatever keys the setters have added and not yet
     * removed.
     */
    private HashMap<String, Object> searchParams = new HashMap<>();

    /**
     * Key of the active sort; it only reaches searchParams, with the value "asc", through
     * setSortKey or setVehicleTypeId.
     */
    private String sortKey = "priceSort";
    /**
     * Copies of the last applied filter maps, kept so their keys can be removed from searchParams
     * before new ones are added.
     */
    private HashMap<String, Integer> intFilters = new HashMap<>();
    /**
     * Holds the very set passed to setBrandModelIds, not a copy.
     */
    private HashSet<String> brandModelIds = new HashSet<>();
    private HashMap<String, String> stringFilters = new HashMap<>();

    public void setDeliverType(Integer deliverType) {
        this.deliverType = deliverType;
        // Null and 0 both mean no delivery filter, so the key is removed rather than sent.
        if (deliverType != null && deliverType != 0) {
            searchParams.put("deliverType", this.deliverType);
        } else {
            searchParams.remove("deliverType");
        }
    }

    public HashMap<String, String> getStringFilters() {
        return stringFilters;
    }

    /**
     * 加载车辆品牌及型号筛选条件
     */
    public void loadBrands() {
        addComposites(mModelImpl.getBrandList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(brands -> mViewImpl.showBrandFilter(brands), withOnError()));
    }

    /**
     * 加载车辆类型
     */
    public void loadCarTypes() {
        addComposites(mModelImpl.getCarLevelList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(carTypes -> mViewImpl.showCarLevels(carTypes), withOnError()));
    }

    public AreaBean getArea() {
        return area;
    }

    public Integer getDeliverType() {
        // Reads back from searchParams rather than the field, so after setDeliverType(0) this
        // returns null even though the field holds 0.
        Object deliverType = searchParams.get("deliverType");
        return deliverType == null ? null : Integer.parseInt(String.valueOf(this.searchParams.get("deliverType")));
    }

    public long getBackTime() {
        return backTime;
    }

    public void setBackTime(long backTime) {
        this.backTime = backTime;
        mViewImpl.showEndTime(backTime);
        // The map gets the time as text in the "yyyy-MM-dd HH:mm:ss" pattern, while the field
        // keeps the raw long.
        searchParams.put("backTime", DateUtils.format(backTime, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 加载附近门店
     */
    public void loadNearbyStores() {
        //核心点坐标，选填
        HashMap<String, String> params = new HashMap<>();
        // Without an area the request goes out with an empty map; here the coordinates are turned
        // into strings, whereas loadCars puts the raw values.
        if (area != null) {
            params.put("lng", area.getLng() + "");
            params.put("lat", area.getLat() + "");
        }
        addComposites(mModelImpl.getNearbyFranchisee(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(nearbyStoreListBeans -> mViewImpl.showNearbyFranchisee(nearbyStoreListBeans),
                        withOnError()));
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String key) {
        // Removing the old key first keeps a single sort key in the map: with sortKey "priceSort"
        // and key "k", "priceSort" is removed and "k"="asc" is added.
        if (sortKey != null) {
            searchParams.remove(sortKey);
        }
        sortKey = key;
        searchParams.put(key, "asc");
        mViewImpl.finishRefresh();
    }

    public void loadPriceCalendar(String lng, String lat) {
        addComposites(mModelImpl.getPriceCalendar(
                lng,
                lat,
                DateUtils.format(takeTime, "yyyy-MM-dd HH:mm:ss"),
                DateUtils.format(backTime, "yyyy-MM-dd HH:mm:ss"))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> mViewImpl.showCalendarDialog(bean, takeTime, backTime), withOnError()));
    }

    public HashMap<String, Integer> getIntFilters() {
        return intFilters;
    }

    public HashSet<String> getBrandModelIds() {
        return brandModelIds;
    }

    public long getTakeTime() {
        return takeTime;
    }

    /**
     * Fetches the current user and hands it, with the chosen store and car model, to the view's
     * checkAndSubmitOrder.
     */
    public void checkUserInfo(StoreListBean carInfoBean, CarBrandModelBean carBrandModelBean) {
        //校验当前用户是否满足下单要求
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(userBean -> mViewImpl.checkAndSubmitOrder(userBean, carInfoBean, carBrandModelBean), withOnError()));
    }

    public boolean isLoggedIn() {
        return mModelImpl.isLogin();
    }

    public void setStringFilters(HashMap<String, String> stringFilters) {
        // Old filter keys are removed first so a filter dropped from the new map does not linger;
        // old keys {a, b} and a new map {a} leave only a in searchParams.
        if (!this.stringFilters.isEmpty()) {
            for (String key : this.stringFilters.keySet()) {
                searchParams.remove(key);
            }
        }

        this.stringFilters.clear();
        this.stringFilters.putAll(stringFilters);
        this.searchParams.putAll(stringFilters);

        mViewImpl.finishRefresh();
    }

    public void loadCars() {
        // If area is null, any lng/lat put by an earlier call stay in searchParams and are sent
        // again.
        if (area != null) {
            searchParams.put("lng", area.getLng());
            searchParams.put("lat", area.getLat());
        }

        addComposites(mModelImpl.searchCar(searchParams)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doAfterTerminate(() -> mViewImpl.refreshComplete())
                .subscribe(carList -> mViewImpl.showCarList(carList), withOnError()));
    }

    @Override
    protected SelectCarRepository createModel() {
        return new SelectCarRepositoryImpl();
    }

    /**
     * 设置地址
     *
     * @param bean 地址对象
     */
    public void setArea(AreaBean bean) {
        this.area = bean;
        mViewImpl.showAddress(area);
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
        mViewImpl.showStartTime(takeTime);
        searchParams.put("takeTime", DateUtils.format(takeTime, "yyyy-MM-dd HH:mm:ss"));
    }

    public void setBrandModelIds(HashSet<String> ids) {
        this.brandModelIds = ids;

        // The old joined key is removed first, so a null or empty set sends no brand filter at
        // all.
        searchParams.remove("brandModelId");

        if (ids != null && ids.size() > 0) {
            // Joins the ids with commas and trims the last one: {"3","7"} becomes "3,7" or "7,3",
            // since HashSet order is not fixed.
            StringBuilder sb = new StringBuilder();
            for (String id : ids) {
                sb.append(id);
                sb.append(",");
            }
            sb.replace(sb.length() - 1, sb.length(), "");
            searchParams.put("brandModelId", sb.toString());
        }

        mViewImpl.finishRefresh();
    }

    public void setIntFilters(HashMap<String, Integer> intFilters) {
        if (!this.intFilters.isEmpty()) {
            for (String key : this.intFilters.keySet()) {
                searchParams.remove(key);
            }
        }

        this.intFilters.clear();
        this.intFilters.putAll(intFilters);
        this.searchParams.putAll(intFilters);

        mViewImpl.finishRefresh();
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        searchParams.put("vehicleTypeId", vehicleTypeId);
        // Also puts the current sort key with "asc", so a sort is sent even if setSortKey was
        // never called.
        searchParams.put(sortKey, "asc");
        mViewImpl.finishRefresh();
    }

}

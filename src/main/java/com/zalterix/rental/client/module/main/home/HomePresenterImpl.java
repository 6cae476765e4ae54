/*
 * Drives the home screen. Each load method fetches one bean from the model on RxJava schedulers
 * and passes it to the matching HomeView show method, with errors going to withOnError. The
 * current area is the central state. locate turns the device position into locatedArea, and an
 * AddressEvent from RxBus supplies a chosen area; both go through setArea, which stores the area,
 * reloads recommendations from scratch and shows it. startTime and endTime are read as they stand
 * at each reload, and loadMoreIndex carries the paging cursor from one recommendation response to
 * the next request.
 */
package com.zalterix.rental.client.module.main.home;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.util.LocationHelper;
import com.zalterix.rental.client.util.location.RxLocation;
import com.base.rxextention.scheduler.RxSchedulers;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import io.reactivex.disposables.Disposable;

/** 首页的P层 具体的业务逻辑 */
public class HomePresenterImpl extends BaseHomePresenter {

  /**
   * Area used for recommendations. It is null until locate or an AddressEvent sets it, and
   * loadRecommend does nothing while it is null.
   */
  private AreaBean area;
  /**
   * Set only by locate, so getLocatedArea still returns the device position after the user picks
   * another address.
   */
  private AreaBean locatedArea;

  /**
   * Passed unchanged to the model as takeTime and backTime; both stay 0 until their setters are
   * called.
   */
  private long startTime;
  private long endTime;

  /**
   * Paging cursor from the last recommendation response, null before the first one. It is also
   * passed on refresh, but the model sends it only for "loadMore".
   */
  private String loadMoreIndex;

  @Override
  protected HomeModel createModel() {
    return new HomeModelImpl();
  }

  /** 获取活动优惠卷 */
  public void loadActivityCoupons() {
    // takeUntil ends the stream once the Observable from withRxLifecycle emits, and the disposable
    // is registered through addComposites. Every load method below follows this same chain.
    addComposites(
        mModelImpl
            .getActivityCouponList()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(data -> mViewImpl.showActivityCoupons(data), withOnError()));
  }

  /**
   * 加载广告
   */
  public void loadAds() {
    addComposites(
        mModelImpl
            .getAds()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(list -> mViewImpl.showAds(list), withOnError()));
  }

  public AreaBean getArea() {
    return area;
  }

  /** 当前营业状态 */
  public void loadBusinessStatus() {
    addComposites(
        mModelImpl
            .getBusiOpenStatus()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(data -> mViewImpl.showBusinessStatus(data), withOnError()));
  }

  /** 定位 */
  public void locate() {
    // flatMap turns each location fix into a reverse-geocode call, so the subscriber receives an
    // address entity rather than raw coordinates.
    Disposable disposable =
        RxLocation.with(mViewImpl.getActivityContext())
            .build()
            .request()
            .flatMap(
                location -> {
                  LocationHelper locationHelper =
                      LocationHelper.getInstance(mViewImpl.getActivityContext());
                  return locationHelper.reverseGeocode(
                      new LatLng(location.getLatitude(), location.getLongitude()));
                })
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                entity -> {
                  // A null entity leaves both area and locatedArea unchanged, so no reload
                  // happens.
                  if (entity != null) {
                    CityBean cityBean =
                        new CityBean(entity.getAdCode(), entity.getCity());
                    cityBean.setAdCode(entity.getAdCode());
                    // A new AreaBean is built on each fix, so an object returned earlier by
                    // getLocatedArea is not changed in place.
                    locatedArea = new AreaBean();
                    locatedArea.setLat(entity.getLat());
                    locatedArea.setLng(entity.getLng());
                    locatedArea.setCityBean(cityBean);
                    locatedArea.setCityAdcode(cityBean.getId());
                    locatedArea.setAddress(entity.getAddress());
                    locatedArea.setAdcode(entity.getAdCode());
                    // The title falls back to the address when empty: for title "" and address "X
                    // Road", the title becomes "X Road".
                    locatedArea.setAddressTitle(
                        TextUtils.isEmpty(entity.getTitle()) ? entity.getAddress() : entity.getTitle());
                    // After this call, area and locatedArea refer to the same object, and the
                    // recommendation list is refreshed for it.
                    setArea(locatedArea);
                  }
                },
                withOnError());
    mCompositeDisposable.add(disposable);
  }

  /** 获取配送方式 */
  public void loadDeliveryType() {
    addComposites(
        mModelImpl
            .getDeliveryType()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(bean -> mViewImpl.showDeliveryType(bean), withOnError()));
  }

  public AreaBean getLocatedArea() {
    return locatedArea;
  }

  /**
   * 加载推荐车型
   */
  public void loadRecommend(boolean retry) {
    // Without an area there are no coordinates, so the call is dropped silently; set the area
    // first, through setArea or an AddressEvent.
    if (area == null) {
      return;
    }

    addComposites(
        mModelImpl
            .getRecommendList(
                area.getLng(),
                area.getLat(),
                area.getAdcode(),
                startTime,
                endTime,
                retry ? "refresh" : "loadMore",
                loadMoreIndex)
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                bean -> {
                  // The view gets the bean first and the cursor is updated after. A null bean is
                  // still passed to the view, but it keeps the previous cursor.
                  mViewImpl.showRecommend(bean, retry);
                  if (bean != null) {
                    loadMoreIndex = bean.getLoadMoreIndex();
                  }
                },
                withOnError()));
  }

  /**
   * 注册领卷
   */
  public void loadRegisterCoupon() {
    addComposites(
        mModelImpl
            .getRegisterCoupon()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(data -> mViewImpl.showRegisterCoupon(data), withOnError()));
  }

  /**
   * 租车指南
   */
  public void loadRentalGuide() {
    addComposites(
        mModelImpl
            .getRentalGuide()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(bean -> mViewImpl.showRentalGuide(bean), withOnError()));
  }

  /** 分享地址 */
  public void loadShareUrl() {
    addComposites(
        mModelImpl
            .getShareUrl()
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(bean -> mViewImpl.showShareUrl(bean), withOnError()));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registering makes the @Subscribe onEvent method start receiving AddressEvents.
    RxBus.get().register(this);
  }

  @Override
  public void onDestory() {
    super.onDestory();
    // Unregistering stops events and drops the bus's reference to this presenter.
    RxBus.get().unregister(this);
  }

  @Subscribe
  public void onEvent(AddressEvent data) {
    // Only type 1 is handled, and for it obj1 is cast to AreaBean; any other object there throws
    // ClassCastException. Other types are ignored.
    if (data.type == 1) {
      setArea((AreaBean) data.obj1);
    }
  }

  /**
   * The area is stored before the reload so loadRecommend reads the new one. A null area skips the
   * reload, but showArea is still called with null.
   */
  public void setArea(AreaBean area) {
    this.area = area;
    loadRecommend(true);
    this.mViewImpl.showArea(area);
  }

  /**
   * The setters only store the value; a new time takes effect at the next loadRecommend, for
   * example after the next setArea.
   */
  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }
}

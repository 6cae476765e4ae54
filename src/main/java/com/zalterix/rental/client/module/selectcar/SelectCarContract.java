/*
 * Defines the contract for the car selection screen. The Presenter holds the search state: pick-up
 * and return times, order type, car level, area, price sort and extra filters. It asks an IModel
 * for data, which arrives as RxJava Observables, and passes results to an IView through its show
 * methods. IModel only fetches data, so the Presenter has to turn its own state into query
 * arguments.
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public interface SelectCarContract {

    /**
     * Bound to IView and IModel through RxBasePresenter. The setters and getters keep search state
     * between calls, so searchCar() takes no arguments and must build its query from values set
     * earlier.
     */
    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        public abstract void getCarLevelList();

        public abstract void setCarLevel(String levelId);

        public abstract void searchCar();

        public abstract void setStartTime(long startTime);

        public abstract void setEndTime(long endTime);

        public abstract boolean isLogin();

        /**
         * Takes only the car and store, while IModel.getPriceCalendar also needs a time window, so
         * that window must come from the times held through setStartTime and setEndTime.
         */
        public abstract void getPriceCalendar(String brandModelId, String storeId);

        public abstract void setOrderType(String orderType);

        public abstract void getBrandList();

        public abstract void getNearbyFranchisee();

        /**
         * The store and car beans have no IModel counterpart; they reappear in IView.showUserInfo
         * next to the fetched UserBean, so the view gets back the selection that led to the
         * lookup.
         */
        public abstract void getUserInfo(StoreListBean storeBean, CarBrandModelBean carBean);

        public abstract String getOrderType();

        public abstract HashMap<String, Integer> getPriceFilterMap();

        public abstract void setPriceToSort(HashMap<String, Integer> map);

        public abstract HashSet<String> getSelectSetIds();

        public abstract void setSelectSetIds(HashSet<String> selectSetIds);

        public abstract void putMoreFilterMap(HashMap<String, String> map);

        public abstract HashMap<String, String> getMoreFilterMap();

        public abstract void setAreaBean(AreaBean areaBean);

        public abstract AreaBean getAreaBean();

        public abstract long getStartTime();

        public abstract long getEndTime();
    }

    interface IView extends IRxBaseView {

        void showCatModel(List<CarLevelBean> carLevelCategoriesBeans);

        void refresh();

        void showCarStoreList(List<CarBrandModelBean> carStoreList);

        void showStartTime(long startTime);

        void showEndTime(long endTime);

        void showPriceCalendar(PriceCalendarBean calendarBean, long startTime, long endTime);

        void showBrandModePop(List<BrandModelBean> modelBeans);

        void showNearByFranchisee(List<NearbyFranchiseeBean> nearbyFranchiseeBeans);

        void showUserInfo(UserBean userBean, StoreListBean storeBean, CarBrandModelBean carBean);
    }

    interface IModel {
        Observable<List<CarLevelBean>> getCarLevelList();

        Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> params);

        boolean isLogin();

        /**
         * Times are strings here, while the Presenter and IView carry them as long values, so they
         * must be converted before this call.
         */
        Observable<PriceCalendarBean> getPriceCalendar(String brandModelId, String storeId, String startTime, String endTime);

        Observable<List<BrandModelBean>> getBrandList();

        Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> paramsMap);

        Observable<UserBean> getUserInfo();
    }
}

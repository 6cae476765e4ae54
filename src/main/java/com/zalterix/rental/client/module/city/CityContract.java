/*
 * Declares the city-picker contract. The model supplies the open city list and the city history as
 * Observables, and it stores a chosen city. The view receives three CityBean lists in one call,
 * plus a located AreaBean. The presenter exposes loading, locating and saving as separate calls.
 */
package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface CityContract {

    interface IView extends IRxBaseView {

        void showCityList(List<CityBean> cityBeanList, List<CityBean> cityList, List<CityBean> historyCityList);

        void showLocationAreaBean(AreaBean areaBean);
    }


    interface IModel {

        Observable<CityListBean> getOpenCityList();

        Observable<List<CityBean>> getCityHistory();

        void saveCity(CityBean cityBean);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getOpenCityList();

        public abstract void getLocationCity();

        public abstract void saveCity(CityBean cityBean);
    }

}

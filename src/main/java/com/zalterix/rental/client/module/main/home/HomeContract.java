/*
 * Declares the home screen contract: the presenter finds the current location and the ad banner,
 * keeps the chosen area, and pushes the banner list and address to the view.
 */
package com.zalterix.rental.client.module.main.home;

import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface IView extends IRxBaseView {

        void showLocationCity(CityBean cityBean);

        void showAdBanner(List<AdBean> adBeans);

        void showAddress(AreaBean areaBean);
    }

    interface IModel {

        Observable<List<AdBean>> getAdBanner();

    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getCurrentLocation();

        /**
         * There are two getters: one for the area found by location, and one for the chosen area
         * that setAreaBean replaces.
         */
        public abstract AreaBean getLocationAreaBean();

        public abstract void setAreaBean(AreaBean areaBean);

        public abstract AreaBean getAreaBean();

        public abstract void getAdBanner();
    }
}

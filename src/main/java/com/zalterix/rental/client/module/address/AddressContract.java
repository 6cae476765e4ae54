/*
 * Defines the three roles of the address picker. The model supplies a city's open areas and saved
 * history and stores a chosen area. The view receives the area list, search matches and the
 * located area. The presenter base connects the two through RxBasePresenter.
 */
package com.zalterix.rental.client.module.address;

import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OpenAreaListBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {

    interface IModel {

        Observable<OpenAreaListBean> getOpenAreaList(String code);

        Observable<List<AreaBean>> getAddressHistory(String code);

        /**
         * This returns nothing, so callers get no signal of when or whether the save completes.
         */
        void saveArea(AreaBean areaBean);
    }

    interface IView extends IRxBaseView {

        void showAreaList(OpenAreaListBean bean);

        void showSearchResult(List<AddressEntity> entityList);

        void showLocationAreaBean(AreaBean areaBean);

    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getOpenCityList(String code);

        public abstract void getSearch(String key, CityBean cityBean);

        public abstract void saveArea(AreaBean areaBean);

        public abstract void getLocation();
    }
}

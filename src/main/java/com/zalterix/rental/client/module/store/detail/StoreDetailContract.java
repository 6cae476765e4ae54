/*
 * Defines the MVP roles for a store detail screen: the presenter exposes getCurrentLocation, and
 * the view takes back an address string with latitude and longitude.
 */
package com.zalterix.rental.client.module.store.detail;

import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

public interface StoreDetailContract {

    interface IView extends IRxBaseView {

        void getStartAddress(String address,double mLatitude, double mLongitude);

    }

    interface IModel {
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getCurrentLocation();
    }
}

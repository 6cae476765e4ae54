/*
 * Declares the view, model and presenter contract for submitting two files for a driver licence
 * step. The model returns an Observable with an untyped result, and the view is handed that same
 * object on success.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.io.File;

public interface DriverLicenseContract {

    interface IView extends IRxBaseView {

        void driverUserLicenseSuccess(Object object);
    }


    interface IModel {

        /**
         * Both files are passed together. The result type is Object, so callers get no typed
         * response to inspect.
         */
        Observable<Object> driverUserLicense(File file, File file2);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void driverUserLicense(File file, File file2);
    }

}

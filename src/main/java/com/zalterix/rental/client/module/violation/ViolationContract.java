/*
 * Defines the MVP roles for a violation list. The presenter's getViolationList takes a search type
 * and action. The model's version also needs a downIndexTime string, so the presenter must supply
 * that itself. resetIndex is declared alongside it.
 */
package com.zalterix.rental.client.module.violation;

import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface ViolationContract {

    interface IView extends IRxBaseView {
        void showViolationList(ViolationBean violationBean);
    }

    interface IModel {
        Observable<ViolationBean> getViolationList(int searchType, String action, String downIndexTime);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getViolationList(int searchType, String action);

        public abstract void resetIndex();
    }

}

/*
 * Declares the customer-service screen's contract: the model returns the common-problem list and
 * the system info as Observables, the presenter's two abstract methods request each one, and the
 * view receives each result through its matching callback.
 */
package com.zalterix.rental.client.module.customer;

import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：联系客服
 */
public interface CustomerServiceContract {

    interface IModel {
        Observable<List<CommonProblemBean>> getCommonProblemList();
        Observable<SystemBean> getSysList();
    }

    interface IView extends IRxBaseView {
        void showCommonProblemList(List<CommonProblemBean> list);
        void getSysListSuccess(SystemBean bean);
    }

    /**
     * Supplies IView and IModel as RxBasePresenter's type arguments, so concrete presenters work
     * with these two interfaces.
     */
    abstract class Presenter extends RxBasePresenter<IView, IModel> {
        public abstract void getCommonProblemList();
        public abstract void getSysList();
    }
}

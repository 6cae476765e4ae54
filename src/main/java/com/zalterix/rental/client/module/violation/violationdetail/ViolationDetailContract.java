/*
 * Defines the MVP roles for one violation's detail. The presenter and model each declare
 * violateFindSingle by violation id; the model returns an Observable of ViolationDetailBean, and
 * the view receives that bean through showViolationDetail.
 */
package com.zalterix.rental.client.module.violation.violationdetail;

import com.zalterix.rental.client.module.data.bean.ViolationDetailBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface ViolationDetailContract {

    interface IView extends IRxBaseView {
        void showViolationDetail(ViolationDetailBean detailBean);
    }

    interface IModel {
        Observable<ViolationDetailBean> violateFindSingle(String violationId);
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void violateFindSingle(String violationId);
    }
}

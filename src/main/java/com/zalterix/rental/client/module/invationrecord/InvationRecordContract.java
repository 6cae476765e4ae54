/*
 * Declares the MVP contract for the invitation record screen: a presenter typed to IView and
 * IModel, a model supplying the record as an Observable, and showRecord to display it.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

public interface InvationRecordContract {

    interface IView extends IRxBaseView {

        void showRecord(InvationRecordBean recordBean);
    }

    interface IModel {
        Observable<InvationRecordBean> getInvitedRecord();
    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void getInvitedRecord();

    }
}

/*
 * Declares the identity-card verification contract. The model submits a name and card number and
 * runs OCR on an image file. The view hears of a successful submit or OCR result, and the
 * presenter base exposes the same two actions to the screen.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.base.rxextention.mvp.IRxBaseView;
import com.base.rxextention.mvp.RxBasePresenter;

import io.reactivex.Observable;

import java.io.File;

public interface IdCardContract {

    interface IModel {

        Observable<Object> submitAuthenData(String name, String cardId);

        Observable<OcrIdCardBean> ocrIdCard(File file);

    }

    interface IView extends IRxBaseView {

        void submitSuccess(Object o);

        void ocrIdCardSuccess(OcrIdCardBean bean);

    }

    abstract class Presenter extends RxBasePresenter<IView, IModel> {

        public abstract void submitAuthenData(String name, String cardId);

        public abstract void ocrIdCard(File file);

    }
}

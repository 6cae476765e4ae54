package com.zalterix.rental.client.module.authentication.IdCard;

import com.base.rxextention.rx.RxSchedulers;

import java.io.File;

import top.zibin.luban.f;

public class IdCardPresenter extends IdCardPresenterBase {

    @Override
    protected IdCardModel createModel() {
        return new IdCardModelImpl();
    }

    /**
     * Compresses the chosen image, sends it for recognition and passes the parsed result to
     * showOcrResult.
     */
    public void recognize(File file) {
        addComposites(k.a.i_2.v(file)
                .n(imageFile -> imageFile != null)
                .w(imageFile -> {
                    // compress the image before uploading it for recognition
                    f.a builder = f.h(mViewImpl.getActivityContext());
                    builder.i(100);
                    builder.j(imageFile);
                    // Only the first compressed file is uploaded.
                    return (File) builder.h().get(0);
                })
                .o(imageFile -> mModelImpl.recognizeIdCard(imageFile))
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .l(withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C(info -> mViewImpl.showOcrResult(info), withOnError()));
    }

    /**
     * Errors go to the shared withOnError handler; onSuccess receives the server response as is.
     */
    public void submitAuthentication(String name, String identity) {
        addComposites(mModelImpl.authenticate(name, identity)
                .H(withRxLifecycle())
                .e(RxSchedulers.applySchedulers())
                .C(o -> mViewImpl.onSuccess(o), withOnError()));
    }
}

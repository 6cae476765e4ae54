/*
 * Drives the screen's two requests, card recognition and identity submission. Each pipeline is
 * added to the presenter's composites and ends when withRxLifecycle emits. Each delivers its
 * result to the view, and any error goes through withOnError. Recognition also compresses the
 * image first and uses the base class's subscribe and terminate hooks.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import com.base.rxextention.scheduler.RxSchedulers;

import java.io.File;

import top.zibin.luban.Luban;

public class IdCardPresenter extends IdCardPresenterBase {

    @Override
    protected IdCardModel createModel() {
        return new IdCardModelImpl();
    }

    public void recognize(File file) {
        // A null file is filtered out, so the stream completes without any request or any view
        // callback.
        addComposites(io.reactivex.Observable.just(file)
                .filter(imageFile -> imageFile != null)
                .map(imageFile -> {
                    // compress the image before uploading it for recognition
                    Luban.Builder builder = Luban.with(mViewImpl.getActivityContext());
                    // Luban leaves files under 100 KB uncompressed and returns them as they are.
                    builder.ignoreBy(100);
                    builder.load(imageFile);
                    // get() compresses synchronously and returns one file per loaded input. Only
                    // one file was loaded, so index 0 is the result.
                    return (File) builder.get().get(0);
                })
                .flatMap(imageFile -> mModelImpl.recognizeIdCard(imageFile))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(info -> mViewImpl.showOcrResult(info), withOnError()));
    }

    public void submitAuthentication(String name, String identity) {
        // Unlike recognize, this pipeline adds no subscribe or terminate hooks. Its result goes
        // straight to onSuccess.
        addComposites(mModelImpl.authenticate(name, identity)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(o -> mViewImpl.onSuccess(o), withOnError()));
    }
}

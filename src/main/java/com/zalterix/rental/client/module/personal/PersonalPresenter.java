/*
 * Each method subscribes to a model Observable, cuts it off with takeUntil on the lifecycle
 * signal, applies the shared ioMain scheduling, and registers the subscription through
 * addComposites. Success goes to the matching view callback and errors go to withOnError. Only the
 * upload adds subscribe and terminate hooks.
 */
package com.zalterix.rental.client.module.personal;

import com.base.rxextention.scheduler.RxSchedulers;

import java.io.File;

import io.reactivex.Observable;

import top.zibin.luban.Luban;

public class PersonalPresenter extends PersonalBasePresenter {

    public void loadUserInfo(){
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe( data -> mViewImpl.onUserInfoLoaded(data), withOnError()));
    }
    /**
     * With a null file it uploads new File("") together with the sex code. Otherwise the picture
     * is compressed with Luban first.
     */
    public void uploadAvatar(File file, int sexType) {
        Observable<File> observable = Observable.just(new File(""));
        if (null != file) {
            // compress the picture before it is uploaded
            observable = Observable.just(file)
                    .map(source ->{
                        Luban.Builder builder = Luban.with(mViewImpl.getActivityContext());
                        // Luban's ignoreBy is in kilobytes, so images of 100 KB or less are not
                        // compressed.
                        builder.ignoreBy(100);
                        builder.load(source);
                        // Only one source was loaded, so the first result is its compressed file.
                        return builder.get().get(0);
                    });
        }
        addComposites(observable
                .flatMap(avatarFile -> mModelImpl.uploadAvatar(avatarFile, sexType))
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .doOnSubscribe(withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe( res -> mViewImpl.onUpdateInfoSuccess(res), withOnError()));
    }

    public void bindWeChat(String code) {
        addComposites(mModelImpl.bindWeChat(code)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe( res -> mViewImpl.onBindWeChatSuccess(res), withOnError()));
    }

    public void unbindWeChat() {
        addComposites(mModelImpl.unBindWeChat()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe( res -> mViewImpl.onUnbindWeChatSuccess(res), withOnError()));
    }


    @Override
    protected PersonalModel createModel() {
        return new PersonalModelImpl();
    }
}

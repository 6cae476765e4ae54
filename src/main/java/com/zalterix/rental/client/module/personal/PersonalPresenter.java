package com.zalterix.rental.client.module.personal;

import com.base.rxextention.rx.RxSchedulers;

import java.io.File;

import k.a.i_2;

import top.zibin.luban.f;

public class PersonalPresenter extends PersonalBasePresenter {

    /**
     * Called on every resume and after each change. The result replaces the shown user.
     */
    public void loadUserInfo(){
        addComposites(mModelImpl.getUserInfo()
                .H(withRxLifecycle())
                .e(RxSchedulers.ioMain())
                .C( data -> mViewImpl.onUserInfoLoaded(data), withOnError()));
    }
    public void uploadAvatar(File file, int sexType) {
        // Without a file, a File with an empty path flows on so the upload still runs and sends
        // the sex alone.
        i_2<File> observable = i_2.v(new File(""));
        if (null != file) {
            // compress the picture before it is uploaded
            observable = i_2.v(file)
                    .w(source ->{
                        f.a builder = f.h(mViewImpl.getActivityContext());
                        builder.i(100);
                        builder.j(source);
                        // Only the first compressed file is uploaded.
                        return builder.h().get(0);
                    });
        }
        // The upload starts only after the compression step has emitted its file.
        addComposites(observable
                .o(avatarFile -> mModelImpl.uploadAvatar(avatarFile, sexType))
                .H(withRxLifecycle())
                .e(RxSchedulers.ioMain())
                .l(withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C( res -> mViewImpl.onUpdateInfoSuccess(res), withOnError()));
    }

    public void bindWeChat(String code) {
        addComposites(mModelImpl.bindWeChat(code)
                .H(withRxLifecycle())
                .e(RxSchedulers.ioMain())
                .C( res -> mViewImpl.onBindWeChatSuccess(res), withOnError()));
    }

    public void unbindWeChat() {
        addComposites(mModelImpl.unBindWeChat()
                .H(withRxLifecycle())
                .e(RxSchedulers.ioMain())
                .C( res -> mViewImpl.onUnbindWeChatSuccess(res), withOnError()));
    }


    @Override
    protected PersonalModel createModel() {
        return new PersonalModelImpl();
    }
}

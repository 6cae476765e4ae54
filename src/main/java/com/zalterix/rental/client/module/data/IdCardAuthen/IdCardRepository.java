/*
 * Serves as the one shared entry point for identity and driver-license verification. Every call
 * goes to an IdCardRepositoryRemote, which the private constructor builds once. Callers get the
 * instance through get(), which creates it lazily with double-checked locking. The class also adds
 * driver-license recognition and submission, which are not part of IdCardImpl, so callers can
 * reach them only through the concrete IdCardRepository type.
 */
package com.zalterix.rental.client.module.data.IdCardAuthen;

import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;

public class IdCardRepository implements IdCardImpl {
    /**
     * volatile lets the unlocked null check in get() see a fully built instance once another
     * thread has stored it.
     */
    private static volatile IdCardRepository mInstance;
    private IdCardRepositoryLocal mLocal;
    private IdCardRepositoryRemote mRemote;

    /**
     * The outer check skips locking after creation; the inner check stops two threads that both
     * saw null from each building an instance.
     */
    public static IdCardRepository get() {
        if (mInstance == null) {
            synchronized (IdCardRepository.class) {
                if (mInstance == null) {
                    mInstance = new IdCardRepository();
                }
            }
        }
        return mInstance;
    }

    private IdCardRepository() {
        mLocal = new IdCardRepositoryLocal();
        mRemote = new IdCardRepositoryRemote();
    }

    @Override
    public Observable<Object> submitAuthenData(RequestParams params) {
        return mRemote.submitAuthenData(params);
    }

    @Override
    public Observable<Object> driverUserLicense(File userLicensePath, File userLicenseBackPath) {
        return mRemote.driverUserLicense(userLicensePath, userLicenseBackPath);
    }

    @Override
    public Observable<OcrIdCardBean> ocrIdCard(File iDCardStr) {
        return mRemote.ocrIdCard(iDCardStr);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return mRemote.getUserInfo();
    }

    /**
     * 驾驶证图片识别：file 为图片表单项，params 带 faceOrBack
     */
    public Observable<DriverLicenseBean> ocrDriverLicense(MultipartBody.Part file, RequestParams params) {
        return mRemote.ocrDriverLicense(file, params);
    }

    /**
     * 提交驾驶证认证
     */
    public Observable<String> authDriverLicense(RequestParams params) {
        return mRemote.authDriverLicense(params);
    }
}

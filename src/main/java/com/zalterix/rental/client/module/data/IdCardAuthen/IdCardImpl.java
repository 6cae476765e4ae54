/*
 * Lists the identity-verification data operations, each returning an Observable: submitting
 * verification parameters, uploading two license images, recognizing an ID-card image, and
 * fetching the user profile.
 */
package com.zalterix.rental.client.module.data.IdCardAuthen;

import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.io.File;

/**
 * 实名认证Repository
 */
public interface IdCardImpl {
    Observable<Object> submitAuthenData(RequestParams params);

    Observable<Object> driverUserLicense(File userLicensePath, File userLicenseBackPath);

    Observable<OcrIdCardBean> ocrIdCard(File iDCardStr);

    Observable<UserBean> getUserInfo();
}

/*
 * Sends identity and driver-license verification requests through an IdCardApi service. The
 * constructor obtains it once from RetrofitUtil for the HOST plus RENTAL base URL. Methods that
 * take Files wrap them into multipart parts under fixed form names before calling the API. The
 * other methods pass their parameters straight through and return the API's Observable unchanged.
 */
package com.zalterix.rental.client.module.data.IdCardAuthen;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.api.IdCardApi;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;

public class IdCardRepositoryRemote implements IdCardImpl {

    IdCardApi mIdCardApi;


    protected IdCardRepositoryRemote() {
        mIdCardApi = RetrofitUtil.get().getService(ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, IdCardApi.class);
    }

    @Override
    public Observable<Object> submitAuthenData(RequestParams params) {
        return mIdCardApi.submitAuthenData(params);
    }

    @Override
    public Observable<Object> driverUserLicense(File userLicensePath, File userLicenseBackPath) {
        // fileFace and fileBack are the form names the two images are sent under, so swapping the
        // arguments swaps which image carries which name.
        MultipartBody.Part userLicenseFile = RetrofitUtil.getRequestPart("fileFace", userLicensePath);
        MultipartBody.Part userLicenseBackFile = RetrofitUtil.getRequestPart("fileBack", userLicenseBackPath);
        return mIdCardApi.driverUserLicense(userLicenseFile, userLicenseBackFile);
    }

    @Override
    public Observable<OcrIdCardBean> ocrIdCard(File iDCardStr) {
        // The ID-card image is sent under the form name idCardFile.
        MultipartBody.Part iDCardFile = RetrofitUtil.getRequestPart("idCardFile", iDCardStr);
        return mIdCardApi.ocrIdCard(iDCardFile);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return mIdCardApi.getUserInfo();
    }

    /**
     * Unlike the File-based methods, the caller builds the multipart part, so its form name is set
     * outside this class.
     */
    public Observable<DriverLicenseBean> ocrDriverLicense(MultipartBody.Part file, RequestParams params) {
        return mIdCardApi.ocrDriverFile(file, params);
    }

    public Observable<String> authDriverLicense(RequestParams params) {
        return mIdCardApi.authDriverLicense(params);
    }
}

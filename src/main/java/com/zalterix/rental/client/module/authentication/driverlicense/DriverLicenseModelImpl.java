/*
 * Turns the screen's requests into repository calls. An upload wraps the image as a multipart part
 * named "file", adds a faceOrBack parameter, and sends both to the recognition call. Certification
 * forwards the presenter's parameters unchanged.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import com.zalterix.rental.client.module.data.IdCardAuthen.IdCardRepository;
import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class DriverLicenseModelImpl implements DriverLicenseModel {
    @Override
    public Observable<DriverLicenseBean> uploadImage(File imageFile, String faceOrBack) {
        MultipartBody.Part part = RetrofitUtil.getRequestPart("file", imageFile);

        RequestParams params = new RequestParams.Builder().putParam("faceOrBack", faceOrBack).build();

        // The recognised fields come back as a DriverLicenseBean, and the presenter keeps one bean
        // for each side.
        return IdCardRepository.get().ocrDriverLicense(part, params);
    }

    @Override
    public Observable<String> authDriverLicense(RequestParams params) {
        return IdCardRepository.get().authDriverLicense(params);
    }

    @Override
    public Observable<List<DriverLicenseAreaBean>> getDriverLicenseAreaList() {
        // Areas come from CommonRepository, while the recognition and authentication calls use
        // IdCardRepository.
        return CommonRepository.getInstance().getDriverLicenseAreaList();
    }
}

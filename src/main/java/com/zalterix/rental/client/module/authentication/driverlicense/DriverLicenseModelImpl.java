package com.zalterix.rental.client.module.authentication.driverlicense;

import com.zalterix.rental.client.auth.AuthRepository;
import com.zalterix.rental.client.common2.CommonRepository;
import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import java.io.File;
import java.util.List;

import k.a.i_2;

import m.b0;

public class DriverLicenseModelImpl implements DriverLicenseModel {
    @Override
    public i_2<DriverLicenseBean> uploadImage(File imageFile, String faceOrBack) {
        // The image goes as a multipart part named "file". The side goes separately as the
        // "faceOrBack" parameter.
        b0.c part = RetrofitUtil.getRequestPart("file", imageFile);

        RequestParams params = new RequestParams.Builder().putParam("faceOrBack", faceOrBack).build();

        return AuthRepository.getInstance().ocrDriverLicense(part, params);
    }

    @Override
    public i_2<String> authDriverLicense(RequestParams params) {
        return AuthRepository.getInstance().authDriverLicense(params);
    }

    @Override
    public i_2<List<DriverLicenseAreaBean>> getDriverLicenseAreaList() {
        // Areas come from CommonRepository, while the recognition and authentication calls use
        // AuthRepository.
        return CommonRepository.getInstance().getDriverLicenseAreaList();
    }
}

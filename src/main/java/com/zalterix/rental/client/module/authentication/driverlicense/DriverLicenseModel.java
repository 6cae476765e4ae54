package com.zalterix.rental.client.module.authentication.driverlicense;

import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.torvato.net.RequestParams;

import java.io.File;
import java.util.List;

import k.a.i_2;

public interface DriverLicenseModel {
    /**
     * faceOrBack selects which licence side is recognised; the presenter sends "face" or "back".
     */
    i_2<DriverLicenseBean> uploadImage(File imageFile, String faceOrBack);

    i_2<String> authDriverLicense(RequestParams params);

    /**
     * Supplies the options for the licence area picker.
     */
    i_2<List<DriverLicenseAreaBean>> getDriverLicenseAreaList();
}

/*
 * Network operations for the driver-licence screen: recognising one uploaded side, submitting the
 * certification and fetching the issuing areas.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.torvato.net.RequestParams;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

public interface DriverLicenseModel {
    /**
     * faceOrBack tells the server which side the image shows; the presenter passes "face" or
     * "back".
     */
    Observable<DriverLicenseBean> uploadImage(File imageFile, String faceOrBack);

    Observable<String> authDriverLicense(RequestParams params);

    Observable<List<DriverLicenseAreaBean>> getDriverLicenseAreaList();
}

/*
 * Callbacks the presenter uses to show each recognised side's image, the area list, and the result
 * of a successful certification.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface DriverLicenseView extends BaseView {
    void showBackImage(String backUrl);

    void showPositiveImage(String faceUrl);

    void onAuthSuccess(Object t);

    void showAreas(List<DriverLicenseAreaBean> list);
}

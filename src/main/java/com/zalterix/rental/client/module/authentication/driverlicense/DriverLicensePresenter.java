package com.zalterix.rental.client.module.authentication.driverlicense;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.base.rxextention.schedulers.RxSchedulers;
import com.torvato.net.RequestParams;

import java.io.File;
import java.util.List;

import k.a.i_2;

import top.zibin.luban.f;

/**
 * Holds the recognition result for each side and the chosen area. submit sends nothing until all
 * three are set.
 */
public class DriverLicensePresenter extends DriverLicenseBasePresenter {
    private DriverLicenseBean frontLicense;
    private DriverLicenseBean backLicense;
    private DriverLicenseAreaBean selectedArea;

    @Override
    protected DriverLicenseModel createModel() {
        return new DriverLicenseModelImpl();
    }

    /**
     * Checks run front, back, then area, so only the first missing item is reported. Name and ID
     * number come from the front result, the licence number from the back.
     */
    public void submit() {
        if (frontLicense == null) {
            mViewImpl.showShortToast("请上传驾驶证正面图片");
            return;
        }
        if (backLicense == null) {
            mViewImpl.showShortToast("请上传驾驶证背面图片");
            return;
        }

        if (getSelectedArea() == null) {
            // The prompt reuses the area dialog title as its text.
            mViewImpl.showShortToast("驾驶证所属地区");
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("faceUrl", frontLicense.getFaceUrl())
                .putParam("backUrl", backLicense.getBackUrl())
                .putParam("name", frontLicense.getName())
                .putParam("idCard", frontLicense.getIdCard())
                .putParam("licenceNumber", backLicense.getLicenceNumber())
                .putParam("province", getSelectedArea().getProvince())
                .build();
        // Province is always sent; city is added only when non-empty.
        if (!TextUtils.isEmpty(getSelectedArea().getCity())) {
            params.putParam("city", getSelectedArea().getCity());
        }
        addComposites(mModelImpl.authDriverLicense(params)
                .H(this.withRxLifecycle())
                .e(RxSchedulers.ioToMain())
                .l(this.withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C(s -> mViewImpl.onAuthSuccess(s), this.withOnError()));
    }

    public DriverLicenseAreaBean getSelectedArea() {
        return selectedArea;
    }

    public void loadAreaList() {
        addComposites(mModelImpl.getDriverLicenseAreaList()
                .H(this.withRxLifecycle())
                .e(RxSchedulers.ioToMain())
                .l(this.withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C(areas -> {
                    mViewImpl.showAreas(areas);
                }, this.withOnError()));
    }

    public DriverLicenseBean getFrontLicense() {
        return frontLicense;
    }

    /**
     * Only the first file of the compressed output is uploaded. A new back result replaces the
     * previous one, but the front result is left as it is.
     */
    public void uploadBackImage(String backFilePath) {
        // compress the picture before uploading it
        addComposites(i_2.v(backFilePath)
                .w(path -> {
                    f.a buider = f.h(mViewImpl.getActivityContext());
                    buider.k(path);
                    List<File> fileList = buider.h();
                    return fileList.get(0);
                })
                .o(imageFile -> mModelImpl.uploadImage(imageFile, "back"))
                .H(this.withRxLifecycle())
                .e(RxSchedulers.ioToMain())
                .l(this.withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C(bean -> {
                    // A null result keeps the previously accepted back side and image.
                    if (bean != null) {
                        backLicense = bean;
                        mViewImpl.showBackImage(bean.getBackUrl());
                    }
                }, this.withOnError()));
    }

    /**
     * Only the first file of the compressed output is uploaded. A new front result replaces the
     * previous one; the back result is not cleared.
     */
    public void uploadFaceImage(String faceFilePath) {
        // compress the picture before uploading it
        addComposites(i_2.v(faceFilePath)
                .w(path -> {
                    f.a buider = f.h(mViewImpl.getActivityContext());
                    buider.k(path);
                    List<File> fileList = buider.h();
                    return fileList.get(0);
                })
                .o(imageFile -> mModelImpl.uploadImage(imageFile, "face"))
                .H(this.withRxLifecycle())
                .e(RxSchedulers.ioToMain())
                .l(this.withDoOnSubscribe(false, 0L))
                .h(withDoAfterTerminate())
                .C(bean -> {
                    // A null result keeps the previously accepted front side and image.
                    if (bean != null) {
                        frontLicense = bean;
                        mViewImpl.showPositiveImage(bean.getFaceUrl());
                    }
                }, this.withOnError()));
    }

    public void setSelectedArea(DriverLicenseAreaBean driverLicenseAreaBean) {
        selectedArea = driverLicenseAreaBean;
    }
}

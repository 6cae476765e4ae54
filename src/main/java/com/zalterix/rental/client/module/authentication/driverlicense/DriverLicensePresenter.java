/*
 * Holds the state of one driver-licence certification between steps: the recognised front, the
 * recognised back and the chosen area. Each upload compresses the picture, sends it for
 * recognition, and stores the returned bean only if it is non-null, then asks the view to show
 * that side's image URL. submit checks that all three pieces are present and builds the request
 * from them: the face URL, name and ID number come from the front, and the back URL and licence
 * number from the back. Every request is tied to the view lifecycle through takeUntil.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

import top.zibin.luban.Luban;

public class DriverLicensePresenter extends DriverLicenseBasePresenter {
    /**
     * Set only by a front upload that returns a non-null bean; the activity reads it to decide
     * whether the back may be picked.
     */
    private DriverLicenseBean frontLicense;
    private DriverLicenseBean backLicense;
    private DriverLicenseAreaBean selectedArea;

    @Override
    protected DriverLicenseModel createModel() {
        return new DriverLicenseModelImpl();
    }

    public void submit() {
        if (frontLicense == null) {
            mViewImpl.showShortToast("请上传驾驶证正面图片");
            return;
        }
        if (backLicense == null) {
            mViewImpl.showShortToast("请上传驾驶证背面图片");
            return;
        }

        // The checks run in the order front, back, area, so only the first missing piece is
        // reported.
        if (getSelectedArea() == null) {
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
        // City is optional: an area with only a province sends no city key at all.
        if (!TextUtils.isEmpty(getSelectedArea().getCity())) {
            params.putParam("city", getSelectedArea().getCity());
        }
        addComposites(mModelImpl.authDriverLicense(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this.withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(s -> mViewImpl.onAuthSuccess(s), this.withOnError()));
    }

    public DriverLicenseAreaBean getSelectedArea() {
        return selectedArea;
    }

    public void loadAreaList() {
        addComposites(mModelImpl.getDriverLicenseAreaList()
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this.withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(areas -> {
                    mViewImpl.showAreas(areas);
                }, this.withOnError()));
    }

    public DriverLicenseBean getFrontLicense() {
        return frontLicense;
    }

    public void uploadBackImage(String backFilePath) {
        // compress the picture before uploading it
        addComposites(Observable.just(backFilePath)
                .map(path -> {
                    Luban.Builder buider = Luban.with(mViewImpl.getActivityContext());
                    buider.load(path);
                    List<File> fileList = buider.get();
                    // Luban returns a list of compressed files; one path was loaded, so the first
                    // entry is the compressed copy that gets uploaded.
                    return fileList.get(0);
                })
                .flatMap(imageFile -> mModelImpl.uploadImage(imageFile, "back"))
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this.withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(bean -> {
                    // A null bean leaves the previously stored back side and its image untouched.
                    if (bean != null) {
                        backLicense = bean;
                        mViewImpl.showBackImage(bean.getBackUrl());
                    }
                }, this.withOnError()));
    }

    public void uploadFaceImage(String faceFilePath) {
        // compress the picture before uploading it
        addComposites(Observable.just(faceFilePath)
                .map(path -> {
                    Luban.Builder buider = Luban.with(mViewImpl.getActivityContext());
                    buider.load(path);
                    List<File> fileList = buider.get();
                    return fileList.get(0);
                })
                .flatMap(imageFile -> mModelImpl.uploadImage(imageFile, "face"))
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this.withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(bean -> {
                    // A null bean leaves the previously stored front side and its image untouched,
                    // so the back-side guard in the activity keeps its earlier state.
                    if (bean != null) {
                        frontLicense = bean;
                        mViewImpl.showPositiveImage(bean.getFaceUrl());
                    }
                }, this.withOnError()));
    }

    /**
     * Set from the area dialog; submit reads it back through getSelectedArea.
     */
    public void setSelectedArea(DriverLicenseAreaBean driverLicenseAreaBean) {
        selectedArea = driverLicenseAreaBean;
    }
}

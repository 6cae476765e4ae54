/*
 * Drives driver-licence certification: the user photographs or picks the front and back of a
 * licence, chooses the issuing area, and submits. Each image click opens a photo picker with a
 * pair of request codes. onActivityResult maps the returned code to a front or back upload in the
 * presenter, which calls back showPositiveImage or showBackImage. The area row asks the presenter
 * for the list and shows it through showAreas, and the chosen area is passed back with
 * setSelectedArea. Submit leaves validation to the presenter, and onAuthSuccess opens the success
 * screen for the driver-licence type and closes this one.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.authentication.authensuccess.AuthenSuccessActivity;
import com.zalterix.rental.client.module.data.bean.DriverLicenseAreaBean;
import com.zalterix.rental.client.util.CameraHelper;
import com.zalterix.rental.client.widget.dialog.OptionDialogBuilder;
import com.zalterix.rental.client.widget.dialog.PhotoSelectorDialog;
import com.torvato.utils.FileUtils;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶证识别
 */
public class DriverLicenseAuthenActivity extends AppBaseActivity<DriverLicensePresenter> implements DriverLicenseView {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_submit)
    Button mBtnSumbmit;
    @BindView(R.id.tv_area)
    TextView tv_area;

    /**
     * The most recent list received by showAreas; the dialog's selection callback indexes into it.
     */
    private List<DriverLicenseAreaBean> areaList;
    /**
     * Starts at 0 and is given to the dialog as the preselected row, so reopening the dialog
     * highlights the previous choice.
     */
    private int selectedAreaIndex;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DriverLicenseAuthenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each label is the province followed by the city, with a null city turned into an empty
     * string, so province "A" with no city shows "A". Null or empty input gives an empty list.
     */
    private List<String> buildAreaNames(List<DriverLicenseAreaBean> areaList) {
        List<String> names = new ArrayList<>();
        if (areaList != null && areaList.size() > 0) {
            for (DriverLicenseAreaBean areaBean : areaList) {
                names.add(areaBean.getProvince() + StringUtils.nullToEmpty(areaBean.getCity()));
            }
        }
        return names;
    }

    @Override
    public void showBackImage(String backUrl) {
        Glide.with(this)
                .load(backUrl)
                .into(ivBack);
    }

    @Override
    public void showPositiveImage(String faceUrl) {
        Glide.with(this)
                .load(faceUrl)
                .into(ivPositive);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected DriverLicensePresenter createPresenter() {
        return new DriverLicensePresenter();
    }

    public File resolveImageFile(Intent data) {
        // Uses only the first picked result, converting it to a real filesystem path before
        // building the File.
        String filePath = FileUtils.getRealPath(this, com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
        return FileUtils.getFile(this, filePath);
    }

    @Override
    public void onAuthSuccess(Object s) {
        FileUtils.createFile(getExternalFilesDir("image").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
        ToastUtils.showShort("认证成功");
        // Type 1 makes the success screen show the licence-number row.
        AuthenSuccessActivity.launch(this,1);
        finish();
    }

    /**
     * The first code is used for a camera capture and the second for an album pick.
     * onActivityResult tells them apart to know whether to read the camera's saved path or the
     * returned intent.
     */
    public void showImagePicker(final int cameraRequestCode, final int albumRequestCode) {
        PhotoSelectorDialog photoDialog = new PhotoSelectorDialog();
        photoDialog.setListener(new PhotoSelectorDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto() {
                CameraHelper.getInstance().startPicker(DriverLicenseAuthenActivity.this, "", cameraRequestCode);
            }

            @Override
            public void onChooseFromAlbum() {
                CameraHelper.getInstance().startPicker(DriverLicenseAuthenActivity.this, "ALBUM", albumRequestCode);
            }
        });
        photoDialog.show(this);
    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((v, action, extra) -> {
            // 2: left button of the title bar
            if (action == 2) {
                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns here without uploading, so the presenter's stored
        // licence sides stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1000/1002: camera shot of front/back, 1001/1003: album pick of front/back
        switch (requestCode) {
            case 1000:
                // For camera captures the path is taken from the helper that started the capture,
                // not from the result intent.
                String camearFilePath = CameraHelper.getInstance().getImagePath();
                mPresenter.uploadFaceImage(camearFilePath);
                break;
            case 1001:
                File imageFile = resolveImageFile(data);
                mPresenter.uploadFaceImage(imageFile.getPath());
                break;
            case 1002:
                String backFilePath = CameraHelper.getInstance().getImagePath();
                mPresenter.uploadBackImage(backFilePath);
                break;
            case 1003:
                File backImageFile = resolveImageFile(data);
                mPresenter.uploadBackImage(backImageFile.getPath());
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.iv_positive, R.id.iv_back, R.id.btn_submit, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_positive:
                showImagePicker(1000, 1001);
                break;
            case R.id.iv_back:
                // The back side can be picked only after a front side has been recognised, because
                // the presenter sets frontLicense only when a front upload returns a non-null
                // result.
                if (mPresenter.getFrontLicense() == null) {
                    showShortToast("请上传驾驶证正面图片");
                    return;
                }
                showImagePicker(1002, 1003);
                break;
            case R.id.btn_submit:
                mPresenter.submit();
                break;
            case R.id.ll_area:
                // The area list is requested again on each tap rather than kept here.
                mPresenter.loadAreaList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAreas(List<DriverLicenseAreaBean> areas) {
        this.areaList = areas;
        // The callback acts only when the stored list is longer than the selected index; it then
        // shows the label and passes the matching bean to the presenter for submit.
        OptionDialogBuilder optionDialog = new OptionDialogBuilder(this, "驾驶证所属地区", "", (index, s) -> {
            this.selectedAreaIndex = index;
            if (this.areaList != null && this.areaList.size() > this.selectedAreaIndex) {
                DriverLicenseAreaBean bean = this.areaList.get(index);
                tv_area.setText(s);
                mPresenter.setSelectedArea(bean);
            }
        });
        optionDialog.setItems(buildAreaNames(areas), selectedAreaIndex);
        optionDialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_driver_license_authen;
    }
}

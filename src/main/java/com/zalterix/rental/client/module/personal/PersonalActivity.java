/*
 * Profile screen showing the user's avatar, phone, name, sex, WeChat binding and two certification
 * statuses. The user comes first from the intent extra and is reloaded through the presenter on
 * every resume and after each successful change, with onUserInfoLoaded rebinding the views. A new
 * avatar and a new sex both go through uploadAvatar, which always sends the current sexType, so
 * the avatar and sex changes share one request. WeChat authorization results arrive as RxBus
 * PayEvents. Registration happens in initUI and is matched by unregister in onDestroy.
 */
package com.zalterix.rental.client.module.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.authensuccess.AuthenSuccessActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.pay.WechatPayManager;
import com.zalterix.rental.client.util.CameraHelper;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.OptionDialogBuilder;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.FileUtils;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends AppBaseActivity<PersonalPresenter> implements PersonalView {

    @BindView(R.id.title)
    CommonTitleBar title;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_user_wechat)
    TextView tvUserWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_user_certification)
    TextView tvUserCertification;
    @BindView(R.id.ll_cetification)
    LinearLayout llCetification;
    @BindView(R.id.tv_user_driver_certification)
    TextView tvUserDriverCertification;
    @BindView(R.id.ll_driver_certification)
    LinearLayout llDriverCertification;

    /**
     * Sex code sent with every upload, 1 male and 2 female. Taken from the user shown, then from
     * the sex picker.
     */
    private int sexType = 1;
    /**
     * Row preselected in the sex picker, 0 male and 1 female. Set with sexType.
     */
    private int sexIndex;
    /**
     * Last user given to bindUserInfo. The WeChat and certification click branches read its
     * statuses, so they act on the most recent load.
     */
    private UserBean user;

    /**
     * Passes the user as a parcelable under "KEY_USER_BEAN", the key initUI reads back.
     */
    public static void start(Context context, UserBean user){
        Intent starter = new Intent(context, PersonalActivity.class);
        starter.putExtra("KEY_USER_BEAN", user);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The order must match sexIndex and the picker callback: index 0 is male and index 1 is
     * female.
     */
    private List<String> getSexOptions(){
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.sex_male));
        options.add(getString(R.string.sex_female));
        return options;
    }

    /**
     * Stores the user even when null; a null user leaves every view as it was.
     */
    private void bindUserInfo(UserBean user){
        this.user = user;
        if (null != user) {
            // A remote avatar URL is used when present, otherwise the bundled default; both are
            // circle-cropped.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                com.bumptech.glide.Glide.with(this)
                        .load(user.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivAvatar);
            } else {
                com.bumptech.glide.Glide.with(this)
                        .load(getResources().getDrawable(R.drawable.icon_touxiang))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivAvatar);
            }

            tvUserPhone.setText(StringUtils.nullToEmpty(user.getMobile()));

            // Falls back to the mobile number for the name. If both are empty, the text is left
            // unchanged.
            if (!TextUtils.isEmpty(user.getRealName())) {
                tvUserName.setText(user.getRealName());
            } else if (!TextUtils.isEmpty(user.getMobile())){
                tvUserName.setText(user.getMobile());
            }

            // Any sex value other than 1 counts as female: a sex of 0 gives sexType 2, sexIndex 1
            // and the female label.
            sexType = user.getSex() == 1 ? 1 : 2;
            sexIndex = sexType - 1;
            tvUserSex.setText(getString(user.getSex() == 1 ? R.string.sex_male : R.string.sex_female));

            // Only status 1 counts as certified and sets the selected state; every other value
            // shows as not certified.
            if (user.getCertStatus() == 1) {
                tvUserCertification.setText(getString(R.string.cetification_finish));
                tvUserCertification.setSelected(true);
            } else {
                tvUserCertification.setText(getString(R.string.not_certified));
                tvUserCertification.setSelected(false);
            }

            if (user.getDriverCertStatus() == 1) {
                tvUserDriverCertification.setText(getString(R.string.cetification_finish));
                tvUserDriverCertification.setSelected(true);
            } else {
                tvUserDriverCertification.setText(getString(R.string.not_certified));
                tvUserDriverCertification.setSelected(false);
            }

            // Status 1 shows the nickname and 2 shows the bind prompt. Other values leave the
            // previous text in place.
            switch (user.getWechatBindStatus()) {
                case 1:
                    tvUserWechat.setText(StringUtils.nullToEmpty(user.getNickName()));
                    tvUserWechat.setSelected(true);
                    break;
                case 2:
                    tvUserWechat.setText(R.string.bind);
                    tvUserWechat.setSelected(false);
                    break;
            }
        }
    }

    /**
     * After a successful upload, reloads the user so the views match the server, then confirms
     * with a toast.
     */
    @Override
    public void onUpdateInfoSuccess(Object data) {
        FileUtils.scanMedia(getExternalFilesDir("image").getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
        mPresenter.loadUserInfo();
        ToastUtils.show("更改个人信息成功");
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void onUserInfoLoaded(UserBean user) {
        bindUserInfo(user);
    }

    @Override
    public void onBindWeChatSuccess(Object data) {
        ToastUtils.show("绑定微信成功");
        mPresenter.loadUserInfo();
    }

    @Override
    protected void initUI(View rootView) {
        // Only action code 2 from the title bar closes the screen.
        title.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        // Needed so onPayEvent receives WeChat authorization events while the screen exists.
        com.hwangjr.rxbus.RxBus.get().register(this);
        // Binds the passed user right away, so the screen has content before the reload in
        // onResume returns.
        user = getIntent().getParcelableExtra("KEY_USER_BEAN");
        bindUserInfo(user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Creates the app-named folder under external files whatever the result code.
        File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                // photo taken with the camera
                case 1000:
                    // Shows the camera photo at once, then uploads it with the current sexType so
                    // the sex is unchanged.
                    String cameraPath = CameraHelper.getInstance().getImagePath();
                    com.bumptech.glide.Glide.with(this)
                            .load(cameraPath)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivAvatar);
                    mPresenter.uploadAvatar(new File(cameraPath), sexType);
                    break;
                // picture picked from the gallery
                case 1001:
                    // Turns the first picked path into a Uri and then a File for upload, while the
                    // preview loads the Uri.
                    List<String> filePath = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    Uri outUri = FileUtils.getUri(this, filePath.get(0));
                    File compressImage = FileUtils.getPath(this, outUri);
                    mPresenter.uploadAvatar(compressImage, sexType);
                    if (filePath.size() > 0) {
                        com.bumptech.glide.Glide.with(this)
                                .load(outUri)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivAvatar);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    /**
     * A successful authorization carries its code as a String in obj1, which is sent to bind
     * WeChat.
     */
    @com.hwangjr.rxbus.annotation.Subscribe
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case PayEvent.AUTH_SUCCESS:
                mPresenter.bindWeChat((String) event.obj1);
                break;
            case PayEvent.AUTH_FAIL:
                showShortToast("授权失败");
                break;
            case PayEvent.CLOSE_ACTIVITY:
                finish();
                break;
        }
    }

    /**
     * Reloads on every resume, so statuses changed on the certification screens show when the user
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadUserInfo();
    }

    @Override
    public void onUnbindWeChatSuccess(Object data) {
        ToastUtils.show("解除微信绑定成功");
        mPresenter.loadUserInfo();
    }

    @OnClick({R.id.ll_avatar, R.id.ll_sex, R.id.ll_wechat, R.id.ll_cetification, R.id.ll_driver_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_avatar:
                CameraHelper.getInstance().open(this);
                break;
            case R.id.ll_sex:
                // The picker opens on sexIndex. Choosing updates sexIndex, sexType and the label
                // at once, then uploads with a null file so only the sex changes.
                OptionDialogBuilder builder = new OptionDialogBuilder(this, getString(R.string.choice_sex), "", (position, item) -> {
                    sexIndex = position;
                    if (position == 0) {
                        sexType = 1;
                        tvUserSex.setText(getString(R.string.sex_male));
                    } else {
                        sexType = 2;
                        tvUserSex.setText(getString(R.string.sex_female));
                    }
                    mPresenter.uploadAvatar(null, sexType);
                });
                builder.setItems(getSexOptions(), sexIndex);
                builder.show();
                break;
            case R.id.ll_wechat:
                // Bound accounts (1) get an unbind confirmation and unbound ones (2) get a bind
                // confirmation. Any other status does nothing.
                switch (user.getWechatBindStatus()) {
                    case 1:
                        ConfirmDialog dialog = new ConfirmDialog(this,  "是否要解除微信绑定？", null,  "取消", "解除绑定");
                        dialog.setCancelListener(ResultAlertDialog::dismissDialog);
                        dialog.setConfirmListener(v -> {
                            mPresenter.unbindWeChat();
                            v.dismiss();
                        });
                        dialog.show();
                        break;
                    case 2:
                        ConfirmDialog cdialog = new ConfirmDialog(this,  "是否绑定微信？", null,  "取消", "绑定");
                        cdialog.setCancelListener(ResultAlertDialog::dismissDialog);
                        cdialog.setConfirmListener(v -> {
                            // Starts WeChat through WechatPayManager; onPayEvent handles the
                            // AUTH_SUCCESS and AUTH_FAIL events.
                            WechatPayManager.getInstance(this).register();
                            v.dismiss();
                        });
                        cdialog.show();
                        break;
                }
                break;
            case R.id.ll_cetification:
                    // A finished ID check opens the success screen with 0; otherwise the user is
                    // sent to ID card authentication.
                    if (user.getCertStatus() == 1) {
                        AuthenSuccessActivity.launch(this, 0);
                    } else {
                        IdCardAuthenticationActivity.launch(this);
                    }
                break;
            case R.id.ll_driver_certification:
                // Driver-licence authentication is offered only after the ID check is finished.
                // Without it, a toast asks for the ID step first. A finished licence opens the
                // success screen with 1.
                if (user.getDriverCertStatus() == 1) {
                    AuthenSuccessActivity.launch(this, 1);
                } else if (user.getCertStatus() == 1){
                    DriverLicenseAuthenActivity.launch(this);
                } else {
                    ToastUtils.show(R.string.please_first_id_cart_authentication);
                }
                break;
        }
    }
}

/*
 * Runs the identity-card verification screen, where the user types a real name and ID number or
 * fills them from a photo of the card. Camera or gallery results arrive in onActivityResult, which
 * previews the image and hands the file to the presenter for recognition. The presenter then calls
 * back showOcrResult to fill both fields. The submit button's enabled state is recomputed after
 * every edit. A submit click checks the trimmed values and asks the presenter to authenticate, and
 * the presenter calls back onSuccess to open the success screen.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.authentication.authensuccess.AuthenSuccessActivity;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.util.CameraHelper;
import com.zalterix.rental.client.util.EditTextWithClearButton;
import com.zalterix.rental.client.widget.LengthLimitWatcher;
import com.torvato.utils.FileUtils;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

/**
 * The activity registers itself as the TextWatcher for both input fields, so afterTextChanged is
 * the one place that decides whether submit is enabled.
 */
public class IdCardAuthenticationActivity extends AppBaseActivity<IdCardPresenter> implements IdCardView, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.iv_scan)
    ImageView tvScan;
    @BindView(R.id.et_name)
    EditTextWithClearButton etName;
    @BindView(R.id.et_id_number)
    EditTextWithClearButton etIdNumber;
    @BindView(R.id.btn_submit_id_card)
    Button btnSubmitIdCard;
    @BindView(R.id.tv_id_card_description)
    TextView tvIdCardDescription;
    @BindView(R.id.ll_scan_id_card)
    LinearLayout mLlScanIdCard;
    @BindView(R.id.iv_id_card)
    ImageView mIvIdCard;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IdCardAuthenticationActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_id_card_authentication;
    }

    @Override
    protected IdCardPresenter createPresenter() {
        return new IdCardPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs only after the authenticate request emits. Finishing this screen after opening the
     * success screen keeps Back from returning to the filled-in form.
     */
    @Override
    public void onSuccess(Object o) {
        ToastUtils.show("认证成功");
        AuthenSuccessActivity.launch(this, 0);
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The raw, untrimmed text is tested, so a field holding only spaces still counts as filled
        // here. For example, a name of "  " with any ID number enables the button, and the trimmed
        // checks in onViewClicked catch that case.
        btnSubmitIdCard.setEnabled(!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etIdNumber.getText().toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initUI(View contentView) {
        // Every title-bar action other than 2 is ignored.
        mTitle.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        etName.addTextChangedListener(new LengthLimitWatcher(6, etName));
        etIdNumber.addTextChangedListener(new LengthLimitWatcher(18, etIdNumber));

        // Builds three bullet lines, each a "· " prefix followed by a sentence that ends in a
        // newline. They are pushed into tvIdCardDescription together by the single into call
        // below.
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("· ");
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));
        spanStyle.append("填写身份信息可保障您的资金和账户安全；\n");
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));
        spanStyle.setTextSize(13, this);
        spanStyle.append("· ");
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));
        spanStyle.append("身份信息审核通过后不可修改；\n");
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));
        spanStyle.setTextSize(13, this);
        spanStyle.append("· ");
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));
        spanStyle.append("您的身份信息存储做加密处理，不会泄露您的个人信息，仅 用于租车业务相关协议达成；\n");
        spanStyle.setTextSize(13, this);
        spanStyle.setColor(ContextCompat.getColor(this, R.color.dialog_wheel_cancel_text_color));

        spanStyle.into(tvIdCardDescription);
        // Android calls a view's watchers in the order they were added, so the button state is
        // computed after the length watchers above have handled each edit.
        etName.addTextChangedListener(this);
        etIdNumber.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the scan placeholder visible and sends nothing for
        // recognition.
        if (resultCode == RESULT_OK) {
            // The placeholder is swapped for the preview before the request code is checked, so
            // this happens for any OK result.
            tvScan.setVisibility(View.GONE);
            mIvIdCard.setVisibility(View.VISIBLE);
            switch (requestCode) {
                // photo taken with the camera
                case 1000: {
                    // The path is read back from the CameraHelper singleton, so it must still hold
                    // the path of the capture it just made. The preview and the recognition both
                    // use that same file.
                    String imagePath = CameraHelper.getInstance().getImagePath();
                    Glide.with(this).load(imagePath).into(mIvIdCard);
                    mPresenter.recognize(new File(imagePath));
                    break;
                }
                // image picked from the gallery
                case 1001: {
                    // Only the first selected image is previewed and sent for recognition.
                    List<String> paths = Matisse.obtainPathResult(data);
                    Uri uri = FileUtils.getUriFromPath(this, paths.get(0));
                    mPresenter.recognize(FileUtils.uriToFile(this, uri));
                    if (paths.size() > 0) {
                        Glide.with(this).load(uri).into(mIvIdCard);
                    }
                    break;
                }
            }
        }
    }

    @OnClick({R.id.btn_submit_id_card, R.id.ll_scan_id_card})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_id_card:
                // The name is checked first, so at most one prompt toast is shown. Whitespace-only
                // input that enabled the button is rejected here because the text is trimmed
                // before the check.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入真实姓名");
                } else if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
                    ToastUtils.show("请输入身份证号");
                } else {
                    // The untrimmed text is sent, so any leading or trailing spaces in a non-blank
                    // value reach the request.
                    mPresenter.submitAuthentication(etName.getText().toString(), etIdNumber.getText().toString());
                }
                break;
            case R.id.ll_scan_id_card:
                // The camera is opened from this activity, and its result comes back through
                // onActivityResult.
                CameraHelper.getInstance().open(this);
                break;
        }
    }

    @Override
    public void showOcrResult(OcrIdCardBean info) {
        FileUtils.createFile(getExternalFilesDir("image").getAbsolutePath()+ File.separator+System.currentTimeMillis()+".jpg");
        // A null result leaves both fields as they were. Otherwise setText fires afterTextChanged,
        // so two non-empty recognized values enable submit without any typing.
        if (info != null) {
            ToastUtils.show("识别成功");
            etName.setText(info.getName());
            etIdNumber.setText(info.getId());
        }
    }
}

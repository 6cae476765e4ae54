/*
 * Screen where a user enters a mobile number and an SMS code to bind that number to the account
 * carried in the launching intent. Text watching keeps the send-code and submit buttons enabled
 * only at the right input lengths. Clicks validate the number and hand the work to
 * BindMobilePresenterImpl, which calls back through BindMobileView with countdown ticks, success
 * or an error dialog. The countdown field is shared between those callbacks and the text watcher,
 * so typing cannot re-enable the send button while a countdown is running.
 */
package com.zalterix.rental.client.module.login.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.util.SystemConfigUtil;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.StringCheckUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 绑定手机号页面
 */
public class BindMobileActivity extends AppBaseActivity<BindMobilePresenterImpl> implements BindMobileView, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Account being bound, read from the intent in initData and passed through to the presenter;
     * null when the activity was started without it, and then submit does nothing.
     */
    private UserBean userBean;
    /**
     * Seconds left on the resend timer as last reported by showCountdown; 0 means a new code may
     * be requested.
     */
    private int countdown = 0;

    /**
     * Launch helper; the "PARAMS" key must match the one read in initData, or userBean stays null.
     */
    public static void start(Context context, UserBean userBean) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("PARAMS", userBean);
        context.startActivity(intent);
    }

    @Override
    protected BindMobilePresenterImpl createPresenter() {
        return new BindMobilePresenterImpl();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData(Bundle saveInstance) {
        userBean = getIntent().getParcelableExtra("PARAMS");
    }

    @Override
    protected void initUI(View view) {
        // Only title bar action 2 is handled, and it closes the screen.
        mTitle.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });

        // The activity watches both fields, so afterTextChanged re-evaluates both buttons whenever
        // either field changes.
        mEtMobile.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mEtCode.setSelected(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit needs exactly 11 characters of number and 6 of code, so a 10-digit number keeps
        // it disabled whatever the code is; the send button also waits for countdown to reach 0.
        mTvLogin.setEnabled(mEtMobile.getText().toString().length() == 11 && mEtCode.getText().toString().length() == 6);
        mTvCode.setEnabled(countdown <= 0 && mEtMobile.getText().toString().length() == 11);
    }

    @OnClick({R.id.tv_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The empty check runs before the format check so that each case gets its own
                // message.
                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_mobile);
                    return;
                }
                if (!StringCheckUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_correct_mobile);
                    return;
                }
                mPresenter.sendSmsCode(mEtMobile.getText().toString());
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_mobile);
                    return;
                }
                if (!StringCheckUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_correct_mobile);
                    return;
                }
                // The code itself is not checked here; the submit button is enabled by
                // afterTextChanged only when the code has 6 characters.
                if (userBean == null) return;
                mPresenter.bindMobile(mEtMobile.getText().toString(), mEtCode.getText().toString(), userBean);
                break;
        }
    }

    @Override
    public void showCountdown(int countdown) {
        // Stored so that afterTextChanged keeps the send button disabled while ticks are above 0;
        // starting from 60, the button shows 60 down to 1, then at 0 switches to the request-again
        // text and is enabled.
        this.countdown = countdown;
        if (countdown > 0) {
            mTvCode.setText(String.format(getString(R.string.second), countdown));
            mTvCode.setEnabled(false);
        } else {
            mTvCode.setText(getString(R.string.get_sms_code_again));
            mTvCode.setEnabled(true);
        }
    }

    @Override
    public void showBindSuccess() {
        showShortToast(R.string.bind_success);
        // Posts a CLOSE_ACTIVITY PayEvent on the RxBus for its subscribers before this screen
        // closes.
        com.hwangjr.rxbus.RxBus.get().post(new PayEvent(PayEvent.CLOSE_ACTIVITY));
        finish();
    }

    @Override
    public void showErrorDialog(CharSequence msg) {
        ConfirmDialog dialog = new ConfirmDialog(this, msg.toString(), null, "关闭", "联系客服");
        dialog.setCancelListener(ResultAlertDialog::dismissDialog);
        dialog.setConfirmListener(dialog1 -> {
            dialog1.dismissDialog();
            // The confirm button dials the configured server phone only when one is set; otherwise
            // it just dismisses the dialog.
            if (!TextUtils.isEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone())) {
                PhoneUtils.callPhone(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone());
            }
        });
        dialog.show();
    }

}

/*
 * Runs the login screen: SMS-code login by mobile number, and a code login that starts when a
 * PayEvent arrives over RxBus. A single text watcher enables the send-code and login buttons based
 * on input lengths and on the countdown value that showCountdown stores. The mobile path goes
 * loginByMobile, onLoginComplete, loadUserInfo and then onUserInfoLoaded, which caches the user
 * and closes the screen. The code path goes loginByCode and then onLoginSuccess, which either
 * opens BindMobileActivity or closes. initUI also builds the agreement link and requests the
 * protocol rules; the first rule is the one the link opens.
 */
package com.zalterix.rental.client.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.bind.BindMobileActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.pay.WechatPayManager;
import com.zalterix.rental.client.util.SystemConfigUtil;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.CacheUtils;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringCheckUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginView, TextWatcher {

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
    @BindView(R.id.tv_agree_protocol)
    TextView mTvAgreeProtocol;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;

    /**
     * Seconds left before another SMS code may be requested, as last passed to showCountdown. Its
     * start value of 0, or anything below it, allows sending.
     */
    private int countdown;
    /** The user agreement the span in mTvAgreeProtocol opens, once the rules have loaded. */
    private ProtocolBean rule;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        // A user without a mobile is sent on to bind one, and in that case this screen stays open.
        if (userBean.getMobile() == null) {
            BindMobileActivity.start(this, userBean);
        } else {
            showShortToast(R.string.login_success);
            finish();
        }
    }

    @Override
    public void showErrorDialog(CharSequence msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, msg.toString(),
                null, "关闭", "联系客服");
        confirmDialog.setCancelListener(ResultAlertDialog::dismissDialog);
        // Confirm dismisses the dialog, then dials the configured server phone only when that
        // number is non-empty. Otherwise it just closes.
        confirmDialog.setConfirmListener(resultDialog -> {
            resultDialog.dismissDialog();
            if (!TextUtils.isEmpty(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone())) {
                PhoneUtils.call(SystemConfigUtil.getInstance().getSysConfigEntity().getServerPhone());
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onUserInfoLoaded(UserBean user) {
        // A null user is not cached, but the screen still finishes.
        if (user != null) {
            CacheUtils.put("USER_BEAN", user);
        }
        finish();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // Builds the agreement line as two coloured runs: the lead-in text, then the protocol
        // name, which carries the click span.
        SpanBuilder.SpanStyle style = SpanBuilder.from(getString(R.string.agree_protocol_by_click_login));
        style.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_primary));
        style.append(getString(R.string.app_protocol));
        style.setForegroundColor(ContextCompat.getColor(this, R.color.accent_color));
        style.setClickSpan(view1 -> {
            // Clicks before onProtocolRules has stored a rule do nothing.
            if (rule != null) {
                WebActivity.start(this, rule.getTitle(), rule.getUrl());
            }
        }, false);
        style.into(mTvAgreeProtocol);

        mEtMobile.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);
        mEtCode.setSelected(true);

        // The rules are requested after the span exists, so its click handler sees rule as soon as
        // it is set.
        mPresenter.loadProtocolRules();
    }

    @Override
    public void onLoginComplete() {
        showShortToast(R.string.login_success);
        // The presenter fetches user info next, and onUserInfoLoaded then caches it and closes the
        // screen.
        mPresenter.loadUserInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields report to this one watcher. For example, an 11-character mobile with a
        // 5-character code leaves login disabled, and typing the sixth code character enables it.
        // The code button also requires countdown to be at 0 or below, so typing during a
        // countdown does not re-enable it.
        mTvLogin.setEnabled(mEtMobile.getText().toString().length() == 11 && mEtCode.getText().toString().length() == 6);
        mTvCode.setEnabled(countdown <= 0 && mEtMobile.getText().toString().length() == 11);
    }

    @Override
    public void showCountdown(int second) {
        // Stored so that afterTextChanged keeps the send button disabled while time remains. At 0
        // the button switches to the send-again text and is enabled without checking the mobile
        // field.
        countdown = second;
        if (second > 0) {
            mTvCode.setText(String.format(getString(R.string.second), second));
            mTvCode.setEnabled(false);
        } else {
            mTvCode.setText(getString(R.string.get_sms_code_again));
            mTvCode.setEnabled(true);
        }
    }

    @Override
    public void onProtocolRules(List<ProtocolBean> list) {
        // Only the first entry is kept, and it is the rule the agreement link opens.
        rule = list.get(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for @Subscribe PayEvent delivery, and onDestroy unregisters so events stop
        // once the screen is destroyed.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_agree_protocol, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Emptiness is checked before format, so each failure shows its own toast.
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
                // The code field's length is not checked here; the login button is enabled only
                // once afterTextChanged has seen an 11-character mobile and a 6-character code.
                mPresenter.loginByMobile(mEtMobile.getText().toString(), mEtCode.getText().toString());
                break;
            case R.id.iv_wechat:
                // Only starts the registration through WechatPayManager; the AUTH_* results are
                // handled in onPayEvent.
                WechatPayManager.getInstance(this).register();
        }
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case PayEvent.AUTH_FAIL:
                showShortToast("授权失败");
                break;
            case PayEvent.CLOSE_ACTIVITY:
                finish();
                break;
            case PayEvent.AUTH_SUCCESS:
                // obj1 carries the code as a String, and loginByCode then reports through
                // onLoginSuccess.
                String code = (String) event.obj1;
                mPresenter.loginByCode(code);
            default:
        }
    }
}

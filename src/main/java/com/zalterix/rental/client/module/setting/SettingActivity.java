/*
 * Shows the settings screen: a title bar that can close the screen, a version label, rows that
 * open the agreement list or the about page, and a sign-out button. Clicks on the rows and the
 * button reach onViewClicked through SettingActivity_ViewBinding. Sign-out is passed to
 * SettingPresenter.logout, which calls back onLogoutSuccess when the repository's logout emits.
 * The base activity gets the layout from getContentViewId and the presenter from createPresenter.
 */
package com.zalterix.rental.client.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.about.AboutUsActivity;
import com.zalterix.rental.client.module.setting.protocol.ProtocolActivity;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity extends AppBaseActivity<SettingPresenter> implements SettingView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.ll_aggreement_rules)
    LinearLayout mLlAggreementRules;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_setting_version)
    LinearLayout mLlSettingVersion;
    @BindView(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @BindView(R.id.btn_sing_out)
    Button mBtnSingOut;

    /**
     * Nothing is read from the saved state or the intent, so all setup happens in initUI.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initUI(View contentView) {

        //标题
        mTitle.setListener((v, action, extra) -> {
            // title bar left button
            if (action == 2) {
                finish();
            }
        });
        //版本显示
        mTvVersion.setText(String.format("%s%s", getString(R.string.version_name), "2.1.0"));

        // Visibility is decided once, from the stored request token: a null or empty token hides
        // the button.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken())) {
            mBtnSingOut.setVisibility(View.VISIBLE);
        } else {
            mBtnSingOut.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.ll_aggreement_rules, R.id.ll_setting_version, R.id.ll_about_us, R.id.btn_sing_out})
    public void onViewClicked(View view) {
        // Each case matches one of the four ids registered in the OnClick annotation, so the
        // default branch is reached only for an id that was not registered.
        switch (view.getId()) {
            case R.id.ll_aggreement_rules:
                ProtocolActivity.start(this);
                break;
            case R.id.ll_setting_version:
                showShortToast("已是最新版本！");
                break;
            case R.id.ll_about_us:
                AboutUsActivity.start(SettingActivity.this);
                break;
            case R.id.btn_sing_out:
                // The button stays visible until onLogoutSuccess hides it, so a failed logout
                // leaves it on screen.
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onLogoutSuccess(String s) {
        // The message passed in is not shown. The button is hidden after the toast, so another
        // logout cannot be started from this screen.
        ToastUtils.show("退出登录成功");
        mBtnSingOut.setVisibility(View.GONE);
    }
}

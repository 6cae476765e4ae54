/*
 * Shows the verified identity after a real-name or driver-licence certification succeeds. launch
 * passes the certification type as the "PARAMS" extra. initUI reads it into certType and sets the
 * title from it. initData then asks the presenter to load the user, and the result comes back
 * through showUserInfo. Because initUI stores certType before initData starts the load, the
 * driver-licence row is shown only when the screen was opened with a non-zero type.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 认证成功界面
 *
 */
public class AuthenSuccessActivity extends AppBaseActivity<AuthenSuccessPresenter> implements AuthenSuccessView {

    @BindView(R.id.id_title)
    CommonTitleBar idTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card_number)
    TextView tvIdCardNumber;
    @BindView(R.id.tv_driver_license)
    TextView tvDriverLicense;
    /**
     * 0是实名认证，1是驾驶证认证
     */
    private int certType = 0;

    /**
     * Callers pass 0 after real-name certification and 1 after driver-licence certification, as
     * DriverLicenseAuthenActivity does with 1.
     */
    public static void launch(Context mContext, int certType) {
        Intent intent = new Intent(mContext, AuthenSuccessActivity.class);
        intent.putExtra("PARAMS", certType);
        mContext.startActivity(intent);
    }

    @Override
    protected AuthenSuccessPresenter createPresenter() {
        return new AuthenSuccessPresenter();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // A null user or empty fields leave the layout's existing text in place rather than
        // clearing it.
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getRealName())) {
                tvName.setText(userBean.getRealName());
            }
            if (!TextUtils.isEmpty(userBean.getIdCard())) {
                tvIdCardNumber.setText(userBean.getIdCard());
            }
            // This is the only place the licence view is made visible, so for type 0 it keeps
            // whatever visibility the layout gives it.
            if (certType != 0) {
                tvDriverLicense.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userBean.getDriverFileNumber())) {
                    tvDriverLicense.setText(userBean.getDriverFileNumber());
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadUserInfo();
    }

    @Override
    protected void initUI(View rootView) {
        idTitle.setListener((v, action, extra) -> {
            // 2: left button of the title bar
            if (action == 2) {
                finish();
            }
        });
        // Any value other than 0 selects the driver-licence title, so an unknown type behaves like
        // 1.
        certType = getIntent().getIntExtra("PARAMS", 0);
        if (certType == 0) {
            idTitle.getCenterTextView().setText(getString(R.string.user_certification));
        } else {
            idTitle.getCenterTextView().setText(getString(R.string.user_driver_certification));
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_authen_success;
    }
}

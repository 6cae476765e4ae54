/*
 * Splash screen that holds first use behind a policy dialog and otherwise shows an ad with a skip
 * countdown before opening the main screen. onCreate asks the presenter for system info, then
 * checks the cached IS_FIRST_INSTALL flag. While the flag is unset, protocols are loaded and
 * showProtocols hides the root layout and opens the dialog. Once it is set, the countdown and ad
 * load start at once. Countdown ticks arrive through showCountdown, which opens the main screen
 * when the count reaches zero.
 */
package com.zalterix.rental.client.module.splash;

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
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.widget.dialog.ProtocolDialog;
import com.torvato.utils.CacheUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends AppBaseActivity<SplashPresenter>
        implements SplashView {


    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.tv_jump)
    TextView mTvJump;

    @BindView(R.id.ll_root)
    LinearLayout mLlroot;

    private Disposable disposable;
    /**
     * Link of the first ad, stored only when that ad has a picture URL; it is opened in a web page
     * when the ad image is tapped.
     */
    private String adUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initUI(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /*跳转主页*/
    private void goToMain() {
        MainActivity.start(this);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.loadSystemInfo();
        // The flag is stored true only after the user agrees in the protocol dialog, so until then
        // every start shows the dialog instead of the countdown.
        if (!CacheUtils.getBoolean("IS_FIRST_INSTALL")) {
            mPresenter.loadProtocols();
        } else {
            mPresenter.startCountdown(3);
            mPresenter.loadAds();
            mLlroot.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @OnClick({R.id.iv_ad, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                MainActivity.start(this);
                // The main screen is started before the web page, so once this splash finishes,
                // leaving the web page returns to the main screen.
                WebActivity.start(this, getString(R.string.ad), adUrl);
                finish();
                break;
            case R.id.tv_jump:
                goToMain();
                break;
        }
    }

    @Override
    public void showAd(List<AdBean> adBeans) {
        if (adBeans != null && adBeans.size() > 0) {
            // Restarting here resets the count to 3 once ads arrive, because the presenter
            // disposes any running countdown first.
            mPresenter.startCountdown(3);
            mTvJump.setVisibility(View.VISIBLE);
            // The image stays clickable only when the first ad has a picture; otherwise taps on it
            // are ignored and adUrl stays unset.
            mIvAd.setEnabled(!TextUtils.isEmpty(adBeans.get(0).getPictureUrl()));
            if (!TextUtils.isEmpty(adBeans.get(0).getPictureUrl())) {
                Glide.with(this).load(adBeans.get(0).getPictureUrl()).into(mIvAd);
                adUrl = adBeans.get(0).getUrl();
            }
        } else {
            mPresenter.startCountdown(3);
            mIvAd.setEnabled(false);
        }
    }

    @Override
    public void onAdError() {
        mPresenter.startCountdown(3);
    }

    @Override
    public void showCountdown(int time) {
        // Ticks run 3, 2, 1, 0; positive values update the skip label, and the final 0 opens the
        // main screen.
        if (time > 0) {
            // The two strings are joined and used as one format pattern with time as its argument.
            mTvJump.setText(String.format(getString(R.string.skip) + getString(R.string.second), time));
        } else {
            goToMain();
        }
    }

    @Override
    public void showProtocols(List<ProtocolBean> protocolBeans) {
        mLlroot.setVisibility(View.GONE);
        if (protocolBeans != null && protocolBeans.size() > 0) {
            showProtocolDialog(protocolBeans);
        } else {
            // A null or empty server list falls back to the two bundled protocol pages.
            showProtocolDialog(mPresenter.defaultProtocols());
        }
    }

    @Override
    public void onSystemInfo(SystemBean systemBean) {
        CacheUtils.putObject("SYSTEM_BEAN", systemBean);
    }

    public void showProtocolDialog(List<ProtocolBean> protocolBeans) {
        ProtocolDialog protocolDialog = new ProtocolDialog(this, "示例出行隐私政策及用户协议声明", protocolBeans, "退出", "我已阅读并同意");
        protocolDialog.setCancelListener(dialogPlus -> {
            // Declining closes the splash without storing the flag, so the dialog appears again on
            // the next start.
            finish();
        });

        protocolDialog.setConfirmListener(dialogPlus -> {
            // Storing the flag here makes the next onCreate skip the dialog and go straight to the
            // countdown.
            CacheUtils.putBoolean("IS_FIRST_INSTALL", true);
            dialogPlus.dismissDialog();
            mPresenter.startCountdown(3);
            mLlroot.setVisibility(View.VISIBLE);
            mPresenter.loadAds();
        });

        protocolDialog.show();
    }
}

package com.zalterix.rental.client.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvato.mvp.Presenter;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppWebBaseActivity;
import com.zalterix.rental.client.common.jsbridge.ShareBridge;
import com.zalterix.rental.client.module.invationrecord.InvationRecordActivity;

/**
 * 应用内浏览器：标题 + 网页。带右侧文字（"邀请记录"）时为邀请分享页：
 * 页面可调用分享桥 ShareBridge，点右侧文字打开邀请记录
 */
public class WebActivity extends AppWebBaseActivity {

    /** 分享页的 JS 接口名 */
    public static final String JS_BRIDGE_NAME = "ShareBridge";

    CommonTitleBar titleBar;

    public static void start(Context context, String title, String url) {
        startWithRightText(context, title, url, null);
    }

    public static void start(Context context, String title, String url, String rightText) {
        startWithRightText(context, title, url, rightText);
    }

    public static void startWithRightText(Context context, String title, String url, String rightText) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("WEB_TITLE", StringUtils.nullToEmpty(title));
        starter.putExtra("WEB_URL", StringUtils.nullToEmpty(url));
        starter.putExtra("WEB_RIGHT_TEXT", rightText);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void _initUI(View rootView) {
        titleBar = findViewById(R.id.title);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                InvationRecordActivity.launch(this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String rightText = getIntent().getStringExtra("WEB_RIGHT_TEXT");
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("WEB_TITLE"));
        if (!TextUtils.isEmpty(rightText)) {
            titleBar.getRightTextView().setText(rightText);
            titleBar.getRightTextView().setVisibility(View.VISIBLE);
            mWebView.addJavascriptInterface(new ShareBridge(), JS_BRIDGE_NAME);
        }
        mWebView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }

    /**
     * 无 presenter
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }
}

/*
 * Shows a titled web page or HTML string in the inherited web view and offers an order-now button.
 * start() packs the title and content into the intent, and initData() reads them back and loads
 * one of them. The button posts a CommonEvent on the RxBus before closing. The activity therefore
 * registers on the bus in _initUI and unregisters in onDestroy, so the registration lasts for the
 * activity's lifetime.
 */
package com.zalterix.rental.client.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppWebBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.torvato.mvp.Presenter;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * <p>
 * 租取指南
 */
public class WebRentalGuideActivity extends AppWebBaseActivity {

    CommonTitleBar titleBar;

    /**
     * @param context
     * @param web_title 标题
     * @param web_url   html
     */
    public static void start(Context context, String web_title, String web_url) {
        Intent starter = new Intent(context, WebRentalGuideActivity.class);
        // These extra keys must match the ones initData reads back with getStringExtra.
        starter.putExtra("WEB_TITLE", StringUtils.nullToEmpty(web_title));
        starter.putExtra("WEB_HTML", StringUtils.nullToEmpty(web_url));
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_rental_guide;
    }

    @Override
    public void _initUI(View rootView) {

        com.hwangjr.rxbus.RxBus.get().register(this);

        findViewById(R.id.btn_order_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting before finish lets a subscriber elsewhere on the bus react to the
                // order-now click after this page closes.
                com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(CommonEvent.CLICK_ORDER_NOW));
                WebRentalGuideActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title;
        String url;
        String html;

        titleBar = findViewById(R.id.title);

        title = getIntent().getStringExtra("WEB_TITLE");
        url = getIntent().getStringExtra("WEB_URL");
        html = getIntent().getStringExtra("WEB_HTML");

        titleBar.getCenterTextView().setText(title);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());

        // A non-empty URL wins. The HTML string is used only when the URL extra is missing or
        // empty, and when both are empty nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            // 加载 url
            mWebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            // 加载 html
            mWebView.loadHtml(html);
        }

        //让webview适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the register call in _initUI, so the bus no longer delivers events
        // to this finished activity.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; the page is driven entirely by its intent extras and the order
        // button.
        return null;
    }
}

/*
 * Sets up a WebView with JavaScript and DOM storage on, keeps link navigation inside the view, and
 * loads HTML fragments against the app's asset folder.
 */
package com.zalterix.rental.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页控件：开启 JavaScript，链接在本控件内打开，可直接加载 HTML 片段
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // HTML 片段引用 file:///android_asset/ 下的图片
        settings.setAllowFileAccess(true);
        // With a plain WebViewClient, clicked links load in this view instead of being handed to
        // another app.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 加载 HTML 片段
     */
    public void loadHtml(String html) {
        // The asset base URL lets relative paths in the fragment resolve to bundled files.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }
}

/*
 * Base for web pages. initUI binds mWebView before the subclass builds the rest of its UI, and
 * onDestroy destroys the web view before the activity itself is torn down.
 */
package com.zalterix.rental.client.common;

import android.view.View;

import com.base.rxextention.mvp.BasePresenter;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.AdvancedWebView;

/**
 * 网页页面基类：布局中的 advanced_webview 即 mWebView，子类在 _initUI 中完成其余界面
 */
public abstract class AppWebBaseActivity<P extends BasePresenter> extends AppBaseActivity<P> {

    protected AdvancedWebView mWebView;

    @Override
    protected void initUI(View rootView) {
        // Bound before _initUI, so subclasses can already use mWebView there.
        mWebView = findViewById(R.id.advanced_webview);
        _initUI(rootView);
    }

    public abstract void _initUI(View rootView);

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

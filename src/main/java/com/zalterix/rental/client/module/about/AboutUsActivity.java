/*
 * Static about screen. start opens it, no presenter is created, and the layout supplies all the
 * content. initUI only wires the title bar.
 */
package com.zalterix.rental.client.module.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvato.mvp.Presenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;

/**
 * 关于我们：应用图标与名称，标题栏返回键关闭
 */
public class AboutUsActivity extends AppBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected Presenter createPresenter() {
        // This screen makes no presenter calls.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initUI(View rootView) {
        ((CommonTitleBar) findViewById(R.id.title)).setListener((v, action, extra) -> {
            // Only the left button closes the screen; every other title bar action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    /**
     * Nothing to load; the layout holds all the content.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}

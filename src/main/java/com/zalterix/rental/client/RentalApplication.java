/*
 * Prepares app-wide state once, before any page opens. It starts the context holder, LitePal and
 * JPush, reads the API host and signing values from string resources into ApiConstants and
 * AppConfig, and installs the global RxAction. The static block sets the default
 * SmartRefreshLayout header and footer when the class loads, which is earlier than onCreate.
 */
package com.zalterix.rental.client;

import android.app.Application;

import com.base.rxextention.utils.RxAction;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.ContextUtils;
import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.common.AppRxAction;
import com.zalterix.rental.client.constant.AppConfig;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：在任何页面之前准备好上下文、缓存、接口地址与签名、下拉刷新样式
 */
public class RentalApplication extends Application {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, because helpers such as ToastUtils drop their call while ContextUtils has no
        // context.
        ContextUtils.init(this);
        LitePal.initialize(this);
        JPushInterface.init(this);
        // 接口地址可由系统属性 rental.host 覆盖（测试与启动命令指向本机的替身服务）
        ApiConstants.URL.HOST = System.getProperty("rental.host", getString(R.string.config_host));
        // These AppConfig values must be set before the two RetrofitRequestTool calls below, which
        // copy them.
        AppConfig.APP_ID = getString(R.string.config_app_id);
        AppConfig.SIGN_KEY = getString(R.string.config_sign_key);
        AppConfig.WX_APP_ID = getString(R.string.config_wx_app_id);
        RetrofitRequestTool.setAppId(AppConfig.APP_ID);
        RetrofitRequestTool.setKey(AppConfig.SIGN_KEY);
        // 登录失效（91001/91002）时清除登录并打开登录页
        RxAction.setRxAction(new AppRxAction());
    }
}

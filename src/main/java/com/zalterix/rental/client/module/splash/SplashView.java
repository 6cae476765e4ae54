/*
 * Callbacks the splash presenter invokes with loaded ads, ad failures, countdown ticks, protocols
 * and system info for the activity to show or cache.
 */
package com.zalterix.rental.client.module.splash;

import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface SplashView extends BaseView {
    void showAd(List<AdBean> adBeans);

    void onAdError();

    void showCountdown(int time);

    void showProtocols(List<ProtocolBean> protocolBeans);


    void onSystemInfo(SystemBean systemBean);
}

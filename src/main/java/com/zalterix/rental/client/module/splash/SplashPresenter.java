/*
 * Drives the splash screen by subscribing to the model's streams and passing results to
 * SplashView. Each subscription is registered through addComposites and ended by
 * takeUntil(withRxLifecycle()). Protocol and ad failures become view calls so the screen can still
 * move on, while system info errors go to withOnError. One countdown subscription is kept, so a
 * new start replaces the old one.
 */
package com.zalterix.rental.client.module.splash;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.base.rxextention.scheduler.RxSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SplashPresenter extends SplashPresenterBase {

    @Override
    protected SplashModel createModel() {
        return new SplashModelImpl();
    }

    private Disposable countdownSubscription;

    /**
     * 加载协议
     */
    public void loadProtocols() {
        addComposites(mModelImpl.getPlatformProtocolRules()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        protocolBeans -> mViewImpl.showProtocols(protocolBeans),
                        throwable -> {
                            // On a failed request the bundled defaults are shown, so the dialog
                            // still appears.
                            List<ProtocolBean> protocolBeanList = defaultProtocols();
                            mViewImpl.showProtocols(protocolBeanList);
                        }
                ));
    }

    /**
     * Builds a new list on each call, holding the user and privacy protocol pages bundled in the
     * app's assets.
     */
    public List<ProtocolBean> defaultProtocols() {
        List<ProtocolBean> list = new ArrayList<>();
        ProtocolBean protocolBean1 = new ProtocolBean();
        protocolBean1.setTitle("用户协议");
        protocolBean1.setUrl("file:///android_asset/user_protocol.html");
        list.add(protocolBean1);
        ProtocolBean protocolBean2 = new ProtocolBean();
        protocolBean2.setTitle("隐私协议");
        protocolBean2.setUrl("file:///android_asset/private_protocol.html");
        list.add(protocolBean2);
        return list;
    }

    /**
     * 加载广告
     */
    public void loadAds() {
        // Errors reach onAdError, which starts the countdown so the splash still moves on without
        // an ad.
        addComposites(mModelImpl.getAdList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        adBeans -> mViewImpl.showAd(adBeans),
                        throwable -> mViewImpl.onAdError()
                ));
    }

    public void loadSystemInfo() {
        addComposites(mModelImpl.getSysList()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        systemBean -> mViewImpl.onSystemInfo(systemBean),
                        withOnError()
                ));
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(final int time) {
        // Disposing the earlier countdown keeps one timer driving the view; two running timers
        // would each reach zero and open the main screen twice.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        // interval emits 0, 1, 2, ... starting at once; take(time + 1) keeps time + 1 values and
        // the map reverses them, so time 3 yields 3, 2, 1, 0 over about three seconds.
        addComposites(countdownSubscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(time + 1)
                .map(times -> time - times)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        times -> mViewImpl.showCountdown(times.intValue()),
                        withOnError()));
    }
}

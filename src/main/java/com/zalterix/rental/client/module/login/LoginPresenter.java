/*
 * Runs the login requests through LoginModel and turns their results into LoginView calls. A
 * successful SMS request starts a one-second countdown that feeds showCountdown. Mobile login
 * reports onLoginComplete, after which the activity calls loadUserInfo, and code login passes the
 * user to onLoginSuccess. Every subscription is registered with addComposites, and the two login
 * methods route errors the same way.
 */
package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.R;
import com.base.rxextention.utils.RxAction;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class LoginPresenter extends LoginBasePresenter {
    /**
     * Counts down to 0 at one value per second, with the first value emitted at once. For example,
     * time 60 gives 61 values, 60, 59 and so on down to 0: interval counts 0 to 60, and map
     * subtracts each from 60. The final 0 lets the view re-enable the send button.
     */
    private void startCountdown(int time) {
        addComposites(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(time + 1)
                .map(aLong -> time - aLong)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> mViewImpl.showCountdown(aLong.intValue()), withOnError()));
    }

    public void sendSmsCode(String mobile) {
        addComposites(mModelImpl.requestSmsCode(mobile)
            .takeUntil(withRxLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(s -> {
                // The toast text is read through the view's activity context, and the countdown
                // then starts from 60 seconds.
                ToastUtils.showShort(mViewImpl.getActivityContext().getString(R.string.success_authCode));
                startCountdown(60);
            }, withOnError()));
    }

    public void loadProtocolRules() {
        addComposites(mModelImpl.getPlatformProtocolRules()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> mViewImpl.onProtocolRules(list), withOnError()));
    }

    /**
     * Called by the activity after onLoginComplete, and delivers the user to onUserInfoLoaded.
     */
    public void loadUserInfo() {
        addComposites(mModelImpl.getUserInfo()
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(user -> mViewImpl.onUserInfoLoaded(user), withOnError()));
    }

    /**
     * Wraps the request with the base presenter's subscribe and after-terminate hooks. The emitted
     * user is not passed on; only onLoginComplete is called.
     */
    public void loginByMobile(String mobile, String code) {
        addComposites(mModelImpl.loginByMobile(mobile, code)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(user -> {
                    mViewImpl.onLoginComplete();
                }, throwable -> {
                    // Errors are routed in order. Connection and unknown-host errors show the
                    // network toast. A RequestError whose code needs login, with a non-null
                    // context, runs tokenInvalidAction. Return code 30002 shows the message in the
                    // error dialog. Everything else falls through to a toast of the message and a
                    // printed stack trace.
                    if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                        ToastUtils.showNetworkError();
                        return;
                    } else if (throwable instanceof RequestError) {
                        RequestError error = (RequestError) throwable;
                        if (RxAction.isNeedLogin(error.getReturnCode()) && mViewImpl.getActivityContext() != null) {
                            RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), error);
                            return;
                        }
                        if (error.getReturnCode() == 30002) {
                            mViewImpl.showErrorDialog(error.getMessage());
                            return;
                        }
                    }
                    if(mViewImpl != null) {
                        mViewImpl.showShortToast(throwable.getMessage());
                    }
                    throwable.printStackTrace();
                }));
    }

    /**
     * Routes errors the same way as loginByMobile, but success passes the user to onLoginSuccess
     * and the chain stops at the lifecycle signal.
     */
    public void loginByCode(String code) {
        addComposites(mModelImpl.loginByCode(code).takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(userBean -> {
                    mViewImpl.onLoginSuccess(userBean);
                }, throwable -> {
                    if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                        ToastUtils.showNetworkError();
                        return;
                    } else if (throwable instanceof RequestError) {
                        RequestError error = (RequestError) throwable;
                        if (RxAction.isNeedLogin(error.getReturnCode()) && mViewImpl.getActivityContext() != null) {
                            RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), error);
                            return;
                        }
                        if (error.getReturnCode() == 30002 ) {
                            mViewImpl.showErrorDialog(error.getMessage());
                            return;
                        }
                    }
                    if(mViewImpl != null) {
                        mViewImpl.showShortToast(throwable.getMessage());
                    }
                    throwable.printStackTrace();
                }));
    }

    @Override
    protected LoginModel createModel() {
        return new LoginModelImpl();
    }
}

/*
 * Drives the binding screen by running SMS and bind requests through the model and reporting the
 * results to the view. Each subscription is registered with addComposites. The SMS request and the
 * countdown also stop when withRxLifecycle() emits.
 */
package com.zalterix.rental.client.module.login.bind;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.utils.RxAction;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class BindMobilePresenterImpl extends BindMobilePresenter {

    @Override
    protected BindMobileModel createModel() {
        return new BindMobileModelImpl();
    }

    public void sendSmsCode(String mobile) {
        // On success it shows a toast and starts a 60-second resend countdown; errors go to the
        // shared withOnError handler.
        addComposites(mModelImpl.getSmsCode(mobile)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(s -> {
                    ToastUtils.showSuccess(mViewImpl.getActivityContext().getString(R.string.success_authCode));
                    startCountdown(60);
                }, withOnError()));
    }

    /**
     * 倒计时
     */
    private void startCountdown(int count) {
        // Ticks at once, then every second; take(count + 1) with count minus the tick yields count
        // down to 0. For example, 60 gives 61 values, 60, 59 … 0, the last after 60 seconds, so
        // the view's final call re-enables the send button.
        addComposites(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioMain())
                .subscribe(aLong -> mViewImpl.showCountdown((int) ((Long) aLong).longValue()), withOnError()));
    }

    public void bindMobile(String phone, String smsCode, UserBean userBean) {
        addComposites(mModelImpl.bindMobile(phone, smsCode, userBean)
                .compose(RxSchedulers.ioMain())
                .doOnSubscribe(withDoOnSubscribe(false, 0L))
                .doAfterTerminate(withDoAfterTerminate())
                .subscribe(it -> mViewImpl.showBindSuccess(), new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Connection and unknown-host failures get a generic network toast.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            ToastUtils.showNetworkError();
                        } else {
                            if (e instanceof RequestError) {
                                RequestError requestError = (RequestError) e;
                                // Return codes that RxAction reports as needing login go to
                                // tokenInvalidAction when a context exists, and nothing else is
                                // shown for them.
                                if (RxAction.isNeedLogin(requestError.getReturnCode())
                                        && mViewImpl.getActivityContext() != null) {
                                    RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), requestError);
                                    return;
                                }
                                // Return code 30002 shows the server message in the dialog with a
                                // call option instead of a toast.
                                if (requestError.getReturnCode() == 30002) {
                                    mViewImpl.showErrorDialog(requestError.getMessage());
                                    return;
                                }
                            }
                            // Any other error is shown as a toast with its message.
                            if (mViewImpl != null) mViewImpl.showShortToast(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }));
    }

}

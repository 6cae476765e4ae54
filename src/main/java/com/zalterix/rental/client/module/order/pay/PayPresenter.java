/*
 * Runs the two payment requests for PayActivity and routes their results to the view callbacks.
 * Each chain stops with the view's lifecycle and switches threads through RxSchedulers. It wraps
 * the request in the base presenter's subscribe and terminate hooks and is added to the
 * presenter's composite. Errors go to one handler. On network loss it dismisses the toast utility.
 * It hands login errors to the token action. For a cancelled order, or a message containing a
 * fixed status phrase, it closes the screen. In every other case it shows the message.
 */
package com.zalterix.rental.client.module.order.pay;

import com.zalterix.rental.client.api.ApiConstants;
import com.base.rxextention.utils.RxAction;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;

public class PayPresenter extends PayBasePresenter {

  public void requestAlipayOrder(String orderNo, int paymentType) {
    addComposites(mModelImpl.requestAlipayOrder(orderNo,paymentType)
        .takeUntil(withRxLifecycle())
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(withDoOnSubscribe(false, 0))
        .doAfterTerminate(withDoAfterTerminate())
        .subscribe(orderInfo -> mViewImpl.onAlipayOrder(orderInfo), withOnError()));
  }

  public void requestWechatOrder(String orderNo, int paymentType) {
    addComposites(mModelImpl.requestWechatOrder(orderNo,paymentType)
        .takeUntil(withRxLifecycle())
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(withDoOnSubscribe(false, 0))
        .doAfterTerminate(withDoAfterTerminate())
        .subscribe(wechat -> mViewImpl.onWechatOrder(wechat), withOnError()));
  }


  @Override protected PayModel createModel() {
    return new PayModelImpl();
  }

  @Override protected Consumer<Throwable> withOnError() {
    return throwable -> {
      // Connection and unknown-host failures show no message; only the toast utility is dismissed.
      if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
        ToastUtils.dismiss();
      } else if (throwable instanceof RequestError) {
        RequestError error = (RequestError) throwable;
        // A login error returns early and skips the toast below.
        if (RxAction.isNeedLogin(error.getReturnCode()) && mViewImpl.getActivityContext() != null) {
          RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), error);
          return;
        }else if (error.getReturnCode() == ApiConstants.ErrorCode.ORDER_HAS_CANCELED||StringUtils.nullToEmpty(error.getMsg()).contains("订单状态")){
          mViewImpl.getActivityContext().finish();
        }

        if (mViewImpl != null) {
          mViewImpl.showShortToast(error.getMessage());
        }
      } else {
        if (mViewImpl != null) {
          mViewImpl.showShortToast(throwable.getMessage());
        }
        throwable.printStackTrace();
      }
    };
  }

}

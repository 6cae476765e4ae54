package com.zalterix.rental.client.module.order.pay;

import com.base.rxextention.util.ApiErrorHandler;
import com.base.rxextention.util.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;

import k.a.s.c;

public class PayPresenter extends PayBasePresenter {

  /**
   * Success passes the server result straight to the view. Failures go to withOnError below.
   */
  public void requestAlipayOrder(String orderNo, int paymentType) {
    addComposites(mModelImpl.requestAlipayOrder(orderNo,paymentType)
        .H(withRxLifecycle())
        .e(RxSchedulers.applySchedulers())
        .l(withDoOnSubscribe(false, 0))
        .h(withDoAfterTerminate())
        .C(orderInfo -> mViewImpl.onAlipayOrder(orderInfo), withOnError()));
  }

  /**
   * Same chain as the Alipay request, ending in onWechatOrder.
   */
  public void requestWechatOrder(String orderNo, int paymentType) {
    addComposites(mModelImpl.requestWechatOrder(orderNo,paymentType)
        .H(withRxLifecycle())
        .e(RxSchedulers.applySchedulers())
        .l(withDoOnSubscribe(false, 0))
        .h(withDoAfterTerminate())
        .C(wechat -> mViewImpl.onWechatOrder(wechat), withOnError()));
  }


  @Override protected PayModel createModel() {
    return new PayModelImpl();
  }

  /**
   * Network failures only dismiss the toast and show no message.
   */
  @Override protected c<Throwable> withOnError() {
    return throwable -> {
      if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
        ToastUtils.dismiss();
      } else if (throwable instanceof RequestError) {
        RequestError error = (RequestError) throwable;
        // An invalid token goes to token handling and returns without a toast.
        if (ApiErrorHandler.isTokenInvalid(error.getReturnCode()) && mViewImpl.getActivityContext() != null) {
          ApiErrorHandler.getInstance().tokenInvalidAction(mViewImpl.getActivityContext(), error);
          return;
        }else if (error.getReturnCode() == 10003||StringUtils.nullToEmpty(error.getMsg()).contains("订单状态")){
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

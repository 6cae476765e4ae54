/*
 * Starts an Alipay payment off the main thread and turns its result map into a toast and a
 * PayEvent on the bus. pay records the action tag, runs PayTask.payV2 on a new thread, and posts
 * the result map to payHandler as an SDK_PAY_FLAG message. The handler wraps that map in PayResult
 * and branches on its status. The single shared instance holds the tag of the latest pay call, so
 * that call decides whether the toast speaks of paying or recharging.
 */
package com.zalterix.rental.client.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zalterix.rental.client.event.PayEvent;
import com.torvato.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.Map;

/**
 * description:  支付宝支付
 */
public class AliPayUtils {

    /**
     * Marked volatile so the double-checked creation in getInstance gives other threads a fully
     * built object.
     */
    private static volatile AliPayUtils instance;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    public static final int TAG_PAY = 1;
    public static final int TAG_RECHARGE = 2;

    /**
     * Written by pay and read only when the result message is handled, so it always reflects the
     * most recent pay call.
     */
    private int actionTag;

    public static AliPayUtils getInstance(){
        if (instance == null) {
            synchronized (AliPayUtils.class) {
                if (instance == null) {
                    instance = new AliPayUtils();
                }
            }
        }

        return instance;
    }

    private Handler payHandler = new Handler(){

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        RxBus.get().post(new PayEvent(PayEvent.PAY_SUCCESS));
                        ToastUtils.showShort(actionTag == TAG_RECHARGE ? "充值成功" : "支付成功");
                    } else {
                        // 8000 表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The pending status only shows a toast and posts no PayEvent, so bus
                            // listeners receive nothing for it.
                            ToastUtils.showShort("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
                            ToastUtils.showShort(actionTag == TAG_RECHARGE ? "充值失败" : "支付失败");
                        }
                    }

                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtils.showShort("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * description: 支付宝支付
     * @param context
     *         context
     * @param orderInfo
     *         支付宝订单信息
     * @param actionTag
     *         1：下订单支付  2：充值
     */
    public void pay(Context context, String orderInfo, int actionTag){
        this.actionTag = actionTag;
        Runnable payRunnable = () -> {
            // The context is cast, so callers must pass an Activity. payV2 blocks until the Alipay
            // flow returns, which is why it runs on this worker thread.
            PayTask alipay = new PayTask((Activity) context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result map back through the handler, so the toasts and events are raised
            // from the handler's thread rather than the worker.
            payHandler.sendMessage(msg);
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}

/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the handler's thread: pay
 * stores the pay type and starts a thread that calls payV2 and posts the result map as message 1.
 * The handler turns the result status into a toast and, on success or failure, a PayEvent on
 * RxBus. payType is read only when the result arrives, so it reflects the latest pay call.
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

public class AlipayManager {
    private static volatile AlipayManager instance;
    /**
     * Pay type of the latest pay call; 2 selects the top-up wording in result toasts, any other
     * value the payment wording.
     */
    private int payType;

    // 单例模式
    public static AlipayManager getInstance() {
        if (instance == null) {
            synchronized (AlipayManager.class) {
                if (instance == null) {
                    instance = new AlipayManager();
                }
            }
        }
        return instance;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the singleton, so
     * results posted from the payment thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        RxBus.get().post(new PayEvent(PayEvent.PAY_SUCCESS));
                        ToastUtils.show(payType == 2 ? "充值成功" : "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 only shows a pending toast and posts no PayEvent, so
                            // listeners hear neither success nor failure.
                            ToastUtils.show("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            RxBus.get().post(new PayEvent(PayEvent.PAY_FAIL));
                            ToastUtils.show(payType == 2 ? "充值失败" : "支付失败");
                        }
                    }
                     break;
                }
                case 2: {
                     ToastUtils.show("检查结果为：" + msg.obj);
                     break;
                }
                case 4: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Authorization counts as granted only when both the status and the result
                    // code match; either mismatch shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("授权失败");
                    }
                     break;
                }
                default: {
                     break;
                }
            }
        }
    };


    /**
     * 支付功能
     *
     * @param orderInfo 订单信息
     */

    public void pay(Context context, final String orderInfo, int payType) {
        this.payType = payType;
        //在子线程中调起支付
        Runnable payRunnable = () -> {
             // The context is cast to Activity, so callers must pass an Activity; payV2 blocks,
             // which is why it runs off the calling thread.
             PayTask alipay = new PayTask((Activity) context);
             //调用支付接口，获取支付结果
             Map<String, String> result = alipay.payV2(orderInfo, true);

             Message msg = new Message();
             msg.what = 1;
             msg.obj = result;
             handler.sendMessage(msg);
        };
        //创建线程
        Thread payThread = new Thread(payRunnable);
        //启动线程
        payThread.start();

    }


}

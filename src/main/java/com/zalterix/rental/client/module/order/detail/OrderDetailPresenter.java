/*
 * Drives the order-detail screen by loading an order through the model, keeping the latest result
 * in orderBean and pushing it to the view. Each load also starts or stops a per-second payment
 * countdown based on the order's status. Fare quotes for a new pickup address or return store go
 * to the view's confirm methods, while submitted changes, deposit actions and cancellation end by
 * reloading the order. Every request is tied to the lifecycle with takeUntil, scheduled through
 * RxSchedulers and registered with addComposites. Failures go through withOnError, which may
 * reload using the serialNum field, so setSerialNum should be called before any action whose
 * errors or success must refresh the screen.
 */
package com.zalterix.rental.client.module.order.detail;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.pay.WechatPayManager;
import com.base.rxextention.utils.RxAction;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.net.RequestParams;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends OrderDetailBasePresenter {

    /**
     * Holds the running countdown so a new countdown or a non-payable reload can stop it; null
     * until the first countdown starts.
     */
    private Disposable countDownDisposable;
    /**
     * Last order delivered by loadOrderDetail. changePickupAddress and fetchStoreFare read it
     * without a null check, so an order must have been loaded before they are called.
     */
    private OrderBean orderBean;
    /**
     * Serial number set through setSerialNum and used for every reload after a change, a deposit
     * action or a state error; it is separate from the serialNum parameters some methods take.
     */
    private String serialNum;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String remark;

    @Override
    protected OrderDetailModel createModel() {
        return new OrderDetailModelImpl();
    }

    /**
     * Only asks for the fare of moving the pickup to this address, with addressType 3 and the
     * order's current delivery type; the quote and the address go to confirmAddressFare, and the
     * change itself is not submitted here.
     */
    public void changePickupAddress(AddressEntity address) {
        RequestParams params = new RequestParams.Builder()
                .putParam("serialNum", orderBean.getSerialNum())
                .putParam("addressType", 3L)
                .putParam("address", StringUtils.nullToEmpty(address.getTitle()))
                .putParam("lng", address.getLng())
                .putParam("lat", address.getLat())
                .putParam("adcode", address.getAdCode())
                .putParam("deliverType", orderBean.getDeliverType())
                .build();
        addComposites(mModelImpl.getModifyAddressFare(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.confirmAddressFare(rspData, address);
                }, withOnError()));
    }


    /**
     * Errors use withOnError(false) so a state error raised by this load does not start another
     * load, which would otherwise repeat for as long as the server keeps rejecting it.
     */
    public void loadOrderDetail(String serialNum) {
        addComposites(mModelImpl.getOrderDetail(serialNum)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    orderBean = rspData;
                    mViewImpl.showOrderDetail(rspData);
                    // A countdown runs only for status 10 with remaining time above zero; for
                    // example, a result with remainPayTime 0 or a null result stops any running
                    // countdown instead.
                    if (null != rspData && rspData.getOrderStatus() == 10 && rspData.getRemainPayTime() > 0) {
                        startCountDown((rspData.getRemainPayTime()));
                    } else {
                        if (null != countDownDisposable) {
                            countDownDisposable.dispose();
                        }
                    }
                }, withOnError(false)));
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Does nothing if no order has been loaded. The parameters match changePickupAddress, and
     * success reloads with the serialNum field rather than the loaded order's number.
     */
    public void changeReturnAddress(AddressEntity address) {
        if (null == orderBean) {
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("serialNum", orderBean.getSerialNum())
                .putParam("addressType", 3L)
                .putParam("address", StringUtils.nullToEmpty(address.getTitle()))
                .putParam("lng", address.getLng())
                .putParam("lat", address.getLat())
                .putParam("adcode", address.getAdCode())
                .putParam("deliverType", orderBean.getDeliverType())
                .build();

        addComposites(mModelImpl.modifyReturnAddress(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.showShortToast("修改成功");
                    loadOrderDetail(serialNum);
                }, withOnError()));
    }

    /**
     * Submits a return-store change identified by the store's address type and id. Like
     * changeReturnAddress, it is skipped without a loaded order and reloads on success.
     */
    public void changeReturnStore(StoreBean store) {
        if (null == orderBean) {
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("serialNum", orderBean.getSerialNum())
                .putParam("addressType", store.getAddressType())
                .putParam("addressType", store.getAddressType())
                .putParam("storeStationId", store.getId())
                .build();

        addComposites(mModelImpl.modifyReturnAddress(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.showShortToast("修改成功");
                    loadOrderDetail(serialNum);
                }, withOnError()));
    }

    /**
     * Quotes the fare for switching to this store and hands it with the store to
     * confirmStoreChange; it needs orderBean to be loaded first.
     */
    public void fetchStoreFare(StoreBean store) {
        RequestParams params = new RequestParams.Builder()
                .putParam("serialNum", orderBean.getSerialNum())
                .putParam("addressType", store.getAddressType())
                .putParam("addressType", store.getAddressType())
                .putParam("storeStationId", store.getId())
                .build();

        addComposites(mModelImpl.getModifyAddressFare(params)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.confirmStoreChange(rspData, store);
                }, withOnError()));
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The default handler reloads the order on a state error; only loadOrderDetail uses the
     * non-reloading variant.
     */
    @Override
    protected Consumer<Throwable> withOnError() {
        return withOnError(true);
    }

    /**
     * Checks the failure in this order: connection and DNS failures show the network toast; a
     * RequestError whose code needs login triggers the token-invalid action when an activity
     * context exists; a cancelled-order code or a message containing the fixed status text
     * optionally reloads and then toasts; the pay-score failure code starts WeChat pay-score; any
     * other RequestError toasts its message; any other throwable toasts and prints its stack
     * trace.
     */
    private Consumer<Throwable> withOnError(boolean reloadOnStateError) {
        return throwable -> {
            if (throwable instanceof ConnectException
                    || throwable instanceof UnknownHostException) {
                ToastUtils.showNetworkError();
            } else if (throwable instanceof RequestError) {
                RequestError requestError = (RequestError) throwable;
                if (RxAction.isNeedLogin(requestError.getReturnCode()) && null != mViewImpl.getActivityContext()) {
                    RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), requestError);
                } else {
                    if (requestError.getReturnCode() == ApiConstants.ErrorCode.ORDER_HAS_CANCELED || StringUtils.nullToEmpty(requestError.getMsg()).contains("订单状态")) {
                        // The server rejected the action against the current order state, so the
                        // screen is refreshed from the server (unless the failure came from that
                        // refresh) before the message is shown.
                        if (reloadOnStateError) {
                            loadOrderDetail(serialNum);
                        }
                        if (null != mViewImpl) {
                            mViewImpl.showShortToast(requestError.getMessage());
                        }
                    } else if (requestError.getReturnCode() == ApiConstants.ErrorCode.WECHAT_PAY_SCORE_FAILED) {
                        // Instead of a toast, the error's data is handed to
                        // WechatPayManager.payScore.
                        WechatPayManager.getInstance(mViewImpl.getActivityContext())
                                .payScore(requestError.getData());
                    } else {
                        if (null != mViewImpl) {
                            mViewImpl.showShortToast(requestError.getMessage());
                        }
                    }
                }
            } else {
                if (null != mViewImpl) {
                    mViewImpl.showShortToast(throwable.getMessage());
                }
                throwable.printStackTrace();
            }
        };
    }

    /**
     * Disposes any previous countdown first, so only one ticks at a time. interval emits 0, 1, 2…
     * starting at once and then once a second; take(remainTime + 1) with remainTime - tick turns
     * this into remainTime down to 0. For example, remainTime 3 sends 3, 2, 1, 0 to onCountdown
     * over three seconds and then completes.
     */
    private void startCountDown(long remainTime) {
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
        }
        countDownDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(remainTime + 1)
                .map(aLong -> remainTime - aLong)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aLong -> {
                    mViewImpl.onCountdown(aLong);
                }, withOnError());
        addComposites(countDownDisposable);
    }

    /**
     * Stops the countdown but keeps the reference; disposing an already disposed Disposable does
     * nothing, so repeated calls are harmless.
     */
    public void cancelCountDown() {
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
        }
    }


    /**
     * Sends the request with the given serial number but reloads with the serialNum field. On
     * success it shows the toast, starts the reload, and then passes the returned string to
     * launchPayment.
     */
    public void freeDeposit(String serialNum) {
        addComposites(mModelImpl.payOrder(serialNum)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.showShortToast("免押成功");
                    loadOrderDetail(this.serialNum);
                    mViewImpl.launchPayment(rspData);
                }, withOnError()));
    }

    /**
     * Same flow as freeDeposit, but through the code-based request, and without launchPayment
     * after success.
     */
    public void freeDepositByCode(String serialNum, int bizType, String code) {
        addComposites(mModelImpl.submitPayment(serialNum, bizType, code)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    mViewImpl.showShortToast("免押成功");
                    loadOrderDetail(this.serialNum);
                }, withOnError()));
    }

    /**
     * The returned order is ignored; the screen is refreshed by reloading with the given serial
     * number, not the field.
     */
    public void cancelOrder2(String serialNum) {
        addComposites(mModelImpl.cancelOrder(serialNum)
                .takeUntil(this.withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(rspData -> {
                    loadOrderDetail(serialNum);
                }, withOnError()));
    }

}

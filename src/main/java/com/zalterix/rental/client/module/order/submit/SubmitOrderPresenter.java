/*
 * Holds the choices made on the order-submit screen, builds request parameters from them, and
 * sends price, detail and submit requests through the model, passing each result to the matching
 * view callback. fetchPrice and submit read the same shared fields and do nothing until pick time,
 * return time, brand model id and store id are all set, so the setters must run first. Both fill
 * deliverType with 2 when it is unset and then choose store-station or address parameters from it.
 * Errors go through one handler that shows toasts, passes login failures to RxAction and
 * re-requests the price on one return code.
 */
package com.zalterix.rental.client.module.order.submit;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.util.DateUtils;
import com.base.rxextention.utils.RxAction;
import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestError;
import com.torvato.net.RequestParams;
import com.torvato.utils.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class SubmitOrderPresenter extends SubmitOrderPresenterBase {
    /**
     * Read in both requests for returnAddressType and returnStoreStationId.
     */
    private StoreBean returnStore;

    /**
     * Besides supplying pick station params, setting it copies its store id into storeId.
     */
    private StoreListBean pickStore; //取车门店
    /**
     * 区域
     */
    private AreaBean area;

    /**
     * 联系人
     */
    private CarUserBean memberContact; //联系人
    /**
     * Null until set; fetchPrice or submit stores 2 here when it is null, so after either call
     * getDeliverType returns 2 instead of null.
     */
    private Integer deliverType;

    /**
     * 取车时间
     */
    private Long pickTime;
    /**
     * 还车时间
     */
    private Long returnTime;
    /**
     * 产品id
     */
    private String brandModelId;
    /**
     * 门店id
     */
    private String storeId;
    /**
     * 是否使用优惠券
     */
    private String useCoupon = "1";
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 保险方案
     */
    private String insuranceSchemeIds;
    /**
     * 订单费用
     */
    private String orderFee;
    /**
     * Addresses are sent only when deliverType is not 2; each adds longitude, latitude, area code
     * and title.
     */
    private AddressEntity pickAddress;
    private AddressEntity returnAddress;

    public void setReturnAddress(AddressEntity returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnStore(StoreBean returnStore) {
        this.returnStore = returnStore;
    }

    public void setPickTime(long pickTime) {
        this.pickTime = pickTime;
    }

    /**
     * A non-null store also sets storeId; null leaves storeId as it was, so the guard in
     * fetchPrice and submit can still pass after the store is cleared.
     */
    public void setPickStore(StoreListBean pickStore) {
        this.pickStore = pickStore;
        if (pickStore != null) {
            setStoreId(pickStore.getStoreId());
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * isUseCoupon compares against "1", so any other value, null included, reads as not using a
     * coupon, while the raw value is still sent as isUseCpn.
     */
    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    /**
     * Sends the order with the same fields as fetchPrice plus orderFee; when any of the four
     * required values is missing it returns with no request and no view callback.
     */
    public void submit() {
        if (pickTime == null || returnTime == null || brandModelId == null || storeId == null) {
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .putParam("storeId", storeId)
                .putParam("takeTime", DateUtils.format(pickTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("backTime", DateUtils.format(returnTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("isUseCpn", useCoupon)
                .putParam("orderFee", orderFee)
                .build();
        // Writing the default back into the field means getDeliverType reads 2 from now on, while
        // isSelfPickup stays false.
        if (deliverType == null) {
            deliverType = 2;
        }
        params.putParam("deliverType", deliverType.intValue());
        if (pickStore != null) {
            params.putParam("addressType", pickStore.getAddressType());
        }
        // With deliverType 2 only store-station params are sent; with any other value, for example
        // 1, the store params are still sent and pick and return addresses are added when set.
        if (deliverType == 2) {
            if (returnStore != null) {
                params.putParam("returnAddressType", returnStore.getAddressType());
                params.putParam("returnStoreStationId", returnStore.getId());
            }
            if (pickStore != null) {
                params.putParam("pickAddressType", pickStore.getAddressType());
                params.putParam("pickStoreStationId", pickStore.getStoreId());
            }
        } else {
            if (returnStore != null) {
                params.putParam("returnAddressType", returnStore.getAddressType());
                params.putParam("returnStoreStationId", returnStore.getId());
            }
            if (pickStore != null) {
                params.putParam("pickAddressType", pickStore.getAddressType());
                params.putParam("pickStoreStationId", pickStore.getStoreId());
            }

            if (pickAddress != null) {
                params.putParam("pickLng", pickAddress.getLng());
                params.putParam("pickLat", pickAddress.getLat());
                params.putParam("pickAdcode", pickAddress.getAdCode());
                params.putParam("pickAddress", pickAddress.getTitle());
            }
            if (returnAddress != null) {
                params.putParam("returnLng", returnAddress.getLng());
                params.putParam("returnLat", returnAddress.getLat());
                params.putParam("returnAddress", returnAddress.getTitle());
                params.putParam("returnAdcode", returnAddress.getAdCode());
            }
        }
        // Null or empty scheme ids and coupon id are left out rather than sent empty.
        if (!TextUtils.isEmpty(insuranceSchemeIds)) {
            params.putParam("insuranceSchemeIds", insuranceSchemeIds);
        }
        if (memberContact != null) {
            params.putParam("memberContactsId", memberContact.getId());
        }

        if (!TextUtils.isEmpty(couponId)) {
            params.putParam("couponId", couponId);
        }
        // takeUntil ends the stream once the lifecycle source emits, so showSubmitResult is
        // skipped after that; failures go to withOnError.
        addComposites(
                mModelImpl.submitOrder(params)
                        .takeUntil(withRxLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(bean -> mViewImpl.showSubmitResult(bean), withOnError()));
    }

    @Override
    protected OrderSubmitApi createModel() {
        return new SubmitOrderModel();
    }

    public AreaBean getArea() {
        return area;
    }

    public CarUserBean getMemberContact() {

        return memberContact;
    }

    public String getCouponId() {
        return couponId;
    }

    public Integer getDeliverType() {
        return deliverType;
    }

    /**
     * Loads one order by id with no guard on orderId and hands the result to showOrderDetail.
     */
    public void loadOrderDetail(String orderId) {
        addComposites(
                mModelImpl.getOrderDetail(orderId)
                        .takeUntil(withRxLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(bean -> mViewImpl.showOrderDetail(bean), withOnError()));
    }

    public AddressEntity getPickAddress() {
        return pickAddress;
    }

    public AddressEntity getReturnAddress() {
        return returnAddress;
    }

    public StoreBean getReturnStore() {
        return returnStore;
    }

    public StoreListBean getPickStore() {
        return pickStore;
    }

    /**
     * Requests a price quote; unlike submit it leaves out orderFee, and when deliverType is not 2
     * it sends the addresses without store-station params.
     */
    public void fetchPrice() {
        if (pickTime == null || returnTime == null || brandModelId == null || storeId == null) {
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .putParam("storeId", storeId)
                .putParam("takeTime", DateUtils.format(pickTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("backTime", DateUtils.format(returnTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("isUseCpn", useCoupon)
                .build();

        if (!TextUtils.isEmpty(couponId)) {
            params.putParam("couponId", couponId);
        }
        if (deliverType == null) {
            deliverType = 2;
        }
        params.putParam("deliverType", deliverType.intValue());
        if (pickStore != null) {
            params.putParam("addressType", pickStore.getAddressType());
        }

        if (deliverType == 2) {
            if (returnStore != null) {
                params.putParam("returnAddressType", returnStore.getAddressType());
                params.putParam("returnStoreStationId", returnStore.getId());
            }
            if (pickStore != null) {
                params.putParam("pickAddressType", pickStore.getAddressType());
                params.putParam("pickStoreStationId", pickStore.getStoreId());
            }
        } else {
            if (pickAddress != null) {
                params.putParam("pickLng", pickAddress.getLng());
                params.putParam("pickLat", pickAddress.getLat());
                params.putParam("pickAdcode", pickAddress.getAdCode());
                params.putParam("pickAddress", pickAddress.getTitle());
            }

            if (returnAddress != null) {
                params.putParam("returnLng", returnAddress.getLng());
                params.putParam("returnLat", returnAddress.getLat());
                params.putParam("returnAddress", returnAddress.getTitle());
                params.putParam("returnAdcode", returnAddress.getAdCode());
            }
        }
        if (!TextUtils.isEmpty(insuranceSchemeIds)) {
            params.putParam("insuranceSchemeIds", insuranceSchemeIds);
        }

        if (memberContact != null) {
            params.putParam("memberContactsId", memberContact.getId());
        }

        addComposites(
                mModelImpl.getOrderPrice(params)
                        .takeUntil(withRxLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(bean -> mViewImpl.showPrice(bean), withOnError()));
    }


    /**
     * True only when deliverType was set to 1; an unset value gives false even though the requests
     * treat it as 2.
     */
    public boolean isSelfPickup() {
        return deliverType != null && deliverType == 1;
    }

    public boolean isUseCoupon() {
        return "1".equals(useCoupon);
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }

    public void setMemberContact(CarUserBean memberContact) {
        this.memberContact = memberContact;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDeliverType(Integer deliverType) {
        this.deliverType = deliverType;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public void setInsuranceSchemeIds(String insuranceSchemeIds) {
        this.insuranceSchemeIds = insuranceSchemeIds;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public void setPickAddress(AddressEntity pickAddress) {
        this.pickAddress = pickAddress;
    }

    /**
     * Connection and unknown-host failures show a network toast; a RequestError whose code needs
     * login goes to RxAction with the activity context; other RequestErrors show their message;
     * anything else shows its message and prints the stack trace.
     */
    @Override
    protected io.reactivex.functions.Consumer<Throwable> withOnError() {
        return e -> {
            if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                ToastUtils.showNetworkError();
            } else if (e instanceof RequestError) {
                RequestError e1 = (RequestError) e;
                if (RxAction.isNeedLogin(e1.getReturnCode())
                        && mViewImpl.getActivityContext() != null) {
                    RxAction.get().tokenInvalidAction(mViewImpl.getActivityContext(), e1);
                } else {
                    // this error code triggers a fresh price request
                    if (10005 == e1.getReturnCode()) {
                        // The toast below still shows after the new price request has started.
                        fetchPrice();
                    }
                    if (mViewImpl != null) {
                        mViewImpl.showShortToast(e1.getMessage());
                    }
                }
            } else {
                if (mViewImpl != null) {
                    mViewImpl.showShortToast(e.getMessage());
                }
                e.printStackTrace();
            }
        };
    }
}

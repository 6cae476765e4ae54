package com.zalterix.rental.client.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import io.reactivex.Observable;

/**
 * One AMap location fix as an Observable: with(context).once().asObservable(), or
 * with(context).build().request(). The fix is emitted and the stream completes; a fix with an
 * error code other than 0 ends it with the SDK's error text. Each subscription starts its own
 * client, stopped when the subscription ends.
 */
public class RxLocation {

    private final Context context;

    private RxLocation(Context context) {
        this.context = context;
    }

    public static RxLocation with(Context context) {
        return new RxLocation(context);
    }

    /**
     * A single fix, which is all this class takes.
     */
    public RxLocation once() {
        return this;
    }

    public RxLocation build() {
        return this;
    }

    public Observable<AMapLocation> asObservable() {
        return Observable.create(emitter -> {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            AMapLocationClient client = new AMapLocationClient(context);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                if (location.getErrorCode() == 0) {
                    emitter.onNext(location);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable(location.getErrorInfo()));
                }
            });
            emitter.setCancellable(client::onDestroy);
            client.startLocation();
        });
    }

    public Observable<AMapLocation> request() {
        return asObservable();
    }
}

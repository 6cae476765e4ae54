package com.zalterix.rental.client.module.order.photo;

import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.base.rxextention.scheduler.RxSchedulers;

public class PhotoInfoPresenter extends BasePhotoInfoPresenter {
    @Override
    protected PhotoInfoModel createModel() {
        return new PhotoInfoModelImpl();
    }

    public void loadCheckInfo(String orderId) {
        // Registered with addComposites and withRxLifecycle(). Results arrive on
        // RxSchedulers.ioToMain() (requested on io) because showCheckInfo updates views. Errors go to
        // withOnError().
        addComposites(mModelImpl.loadCheckInfo(orderId)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe((CheckCarInfoData data) -> {
                            mViewImpl.showCheckInfo(data);
                        },
                        withOnError()));
    }
}

/*
 * Callback the presenter uses to hand loaded car-check data to the screen.
 */
package com.zalterix.rental.client.module.order.photo;

import com.zalterix.rental.client.module.data.bean.CheckCarInfoData;
import com.base.rxextention.mvp.BaseView;

/**
 * description: 用车检查界面
 */
public interface PhotoInfoView extends BaseView {
    void showCheckInfo(CheckCarInfoData data);
}

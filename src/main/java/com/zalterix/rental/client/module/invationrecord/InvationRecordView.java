/*
 * Callback through which the presenter delivers a loaded invitation record to the screen.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.base.rxextention.mvp.BaseView;

public interface InvationRecordView extends BaseView {
    void showRecord(InvationRecordBean record);
}

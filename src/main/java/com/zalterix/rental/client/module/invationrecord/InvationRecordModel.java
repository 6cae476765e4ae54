/*
 * Contract for fetching the invitation record as an Observable that the presenter subscribes to.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.module.data.bean.InvationRecordBean;

import io.reactivex.Observable;

public interface InvationRecordModel {
    Observable<InvationRecordBean> getInvitedRecord();
}

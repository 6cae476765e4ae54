package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.module.data.bean.InvationRecordBean;

import k.a.i_2;

/**
 * Source of the invited record for the invitation record screen.
 */
public interface InvationRecordModel {
    i_2<InvationRecordBean> getInvitedRecord();
}

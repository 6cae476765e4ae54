/*
 * Serves the invitation record by passing the call straight to the UserRepository singleton. It
 * adds no parameters and does no mapping.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.module.data.bean.InvationRecordBean;
import com.zalterix.rental.client.repository.user.UserRepository;

import io.reactivex.Observable;

public class InvationRecordModelImpl implements InvationRecordModel{
    @Override
    public Observable<InvationRecordBean> getInvitedRecord() {
        return UserRepository.getInstance().getInvitedRecord();
    }
}

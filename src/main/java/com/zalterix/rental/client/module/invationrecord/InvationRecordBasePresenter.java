/*
 * Binds the invitation-record view and model types to the shared presenter base.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.base.rxextention.mvp.BasePresenter;

public abstract class InvationRecordBasePresenter extends BasePresenter<InvationRecordView, InvationRecordModel> {

}

/*
 * Loads message pages for the list base class and marks messages read. refreshData builds its
 * parameters with the inherited getParamsMap(action). Each response's items go to the view through
 * addData, and its loadMoreIndex is stored. getDownIndex hands that stored cursor back to the base
 * class. markAsRead sends one request and ignores the result.
 */
package com.zalterix.rental.client.module.messagecenter;

import com.base.rxextention.scheduler.RxSchedulers;

public class MessageCenterPresenter extends MessageCenterBasePresenter {

    /**
     * Null until the first non-null response arrives. Nothing in this class resets it.
     */
    private String loadMoreIndex;

    @Override
    protected MessageCenterModel createModel() {
        return new MessageCenterModelImpl();
    }

    @Override
    protected String getDownIndex() {
        return loadMoreIndex;
    }

    /**
     * Whether the rows are replaced or appended is left to the base view's addData; this method
     * only forwards the items.
     */
    @Override
    public void refreshData(String action) {
        /*请求消息列表数据*/
        addComposites(
                mModelImpl.requestMessageList(getParamsMap(action))
                        .takeUntil(withRxLifecycle())
                        .compose(RxSchedulers.ioToMain())
                        .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                        .subscribe(messagePushLogVOSListBean -> {
                                    // A null bean adds nothing and keeps the old cursor.
                                    // doAfterTerminate still calls refreshAndLoadComplete with the
                                    // action.
                                    if (messagePushLogVOSListBean != null) {
                                        mViewImpl.addData(messagePushLogVOSListBean.getMessagePushLogVOS());
                                        loadMoreIndex = messagePushLogVOSListBean.getLoadMoreIndex();
                                    }
                                }
                                , withOnError())
        );
    }

    /**
     * 标记消息已读
     */
    public void markAsRead(String id) {
        /*标记消息已读*/
        addComposites(
                mModelImpl.viewMessage(id)
                        .takeUntil(withRxLifecycle())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(integer -> {
                        }, withOnError())
        );
    }
}

package com.zalterix.rental.client.module.messagecenter;

import com.zalterix.rental.client.common.baseList.BaseListContract;

/**
 * @Description：消息中心view
 */
public interface MessageCenterView<T> extends BaseListContract.IView<T> {
}

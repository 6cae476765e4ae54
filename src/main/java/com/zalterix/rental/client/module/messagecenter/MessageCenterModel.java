package com.zalterix.rental.client.module.messagecenter;

import com.zalterix.rental.client.module.data.bean.MessageCenterListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * @Description：消息中心model
 */
public interface MessageCenterModel {
    /**
     * 请求消息列表
     */
    Observable<MessageCenterListBean> requestMessageList(RequestParams requestParams);

    /**
     * 标记消息已读
     */
    Observable<String> viewMessage(String id);

}

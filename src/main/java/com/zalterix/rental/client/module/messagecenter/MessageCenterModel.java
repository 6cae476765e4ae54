package com.zalterix.rental.client.module.messagecenter;

import com.zalterix.rental.client.module.data.bean.MessageCenterListBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * @Description：消息中心model
 */
public interface MessageCenterModel {
    /**
     * 请求消息列表
     */
    i_2<MessageCenterListBean> requestMessageList(RequestParams requestParams);

    /**
     * 标记消息已读
     */
    i_2<String> viewMessage(String id);

}

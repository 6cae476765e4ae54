package com.zalterix.rental.client.module.messagecenter;

import com.zalterix.rental.client.common.baseList.BaseListPresenter;
import com.zalterix.rental.client.module.data.bean.MessageCenterBean;

/**
 * @Description：消息中心presenter基类
 */
public abstract class MessageCenterBasePresenter extends BaseListPresenter<MessageCenterView<MessageCenterBean>, MessageCenterModel> {
}

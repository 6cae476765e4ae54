/*
 * Passes message list requests and read marks straight to the UserRepository singleton and returns
 * its Observables as they are. The caller builds the request parameters.
 */
package com.zalterix.rental.client.module.messagecenter;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.MessageCenterListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class MessageCenterModelImpl implements MessageCenterModel {
    @Override
    public Observable<MessageCenterListBean> requestMessageList(RequestParams requestParams) {
        return UserRepository.getInstance().getMessageList(requestParams);
    }

    @Override
    public Observable<String> viewMessage(String id) {
        return UserRepository.getInstance().viewMessage(id);
    }
}

/*
 * Implements ProtocolModel by forwarding to the shared UserRepository instance. It returns that
 * Observable unchanged and adds no mapping or error handling of its own.
 */
package com.zalterix.rental.client.module.setting.protocol;

import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;

import java.util.List;

import io.reactivex.Observable;

public class ProtocolModelImpl implements ProtocolModel {

    @Override
    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return UserRepository.getInstance().getPlatformProtocolRules();
    }
}

/*
 * Builds request parameters for each login call and passes them to the UserRepository singleton;
 * the rules and user-info calls go through with no parameters. The values fixed here, type, adcode
 * and source, are sent the same on every call, so only the mobile, the code and the SMS code vary.
 */
package com.zalterix.rental.client.module.login;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class LoginModelImpl implements LoginModel {

    @Override
    public Observable<String> requestSmsCode(String mobile) {
        // The SMS request always sends type as the long 1 alongside the mobile.
        return UserRepository.getInstance()
                .getSMSCode(
                        new RequestParams.Builder()
                                .putParam("mobile", mobile)
                                .putParam("type", 1L)
                        .build());
    }

    @Override
    public Observable<UserBean> loginByCode(String code) {
        // The authorization code is sent as the single code parameter.
        return UserRepository.getInstance()
                .weChatLogin(
                        new RequestParams.Builder()
                                .putParam("code", code)
                        .build());
    }

    @Override
    public Observable<UserBean> loginByMobile(String mobile, String code) {
        // identifyCode carries the SMS code. adcode and source are constants written here, not
        // values taken from the user.
        return UserRepository.getInstance()
                .login(
                        new RequestParams.Builder()
                                .putParam("mobile", mobile)
                                .putParam("identifyCode", code)
                                .putParam("adcode", "350200")
                                .putParam("source", 1L)
                        .build());
    }

    @Override
    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return UserRepository.getInstance().getPlatformProtocolRules();
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}

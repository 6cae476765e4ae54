/*
 * Builds the request parameters for each BindMobileModel call and hands them to the shared
 * UserRepository instance.
 */
package com.zalterix.rental.client.module.login.bind;

import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class BindMobileModelImpl implements BindMobileModel {
    @Override
    public Observable<String> getSmsCode(String mobile) {
        return UserRepository.getInstance().getSMSCode(new RequestParams.Builder()
                .putParam("mobile", mobile)
                .putParam("type", 2L)
                .build());
    }

    @Override
    public Observable<UserBean> bindMobile(String mobile, String smsCode, UserBean userBean) {
        // openId and accessToken are read from userBean, so userBean must not be null; the
        // activity returns early when it is. The bean is also passed to the repository alongside
        // the parameters.
        return UserRepository.getInstance().bindWechatMobile(new RequestParams.Builder()
                .putParam("mobile", mobile)
                .putParam("identifyCode", smsCode)
                .putParam("adcode", "350200")
                .putParam("source", 1L)
                .putParam("openId", userBean.getOpenId())
                .putParam("accessToken", userBean.getAccessToken()).build(), userBean);
    }
}

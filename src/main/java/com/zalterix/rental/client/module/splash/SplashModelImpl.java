/*
 * Supplies splash data by handing each call to a repository singleton: ads and protocols come from
 * UserRepository, and system info comes from CommonRepository. Nothing is cached or transformed
 * here; callers subscribe to the returned Observables and choose their own schedulers.
 */
package com.zalterix.rental.client.module.splash;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import java.util.List;

import io.reactivex.Observable;

public class SplashModelImpl implements SplashModel {


    @Override
    public Observable<List<AdBean>> getAdList() {
        return UserRepository.getInstance().getBanner("1");
    }


    @Override
    public Observable<List<ProtocolBean>> getPlatformProtocolRules() {
        return UserRepository.getInstance().getPlatformProtocolRules();
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return CommonRepository.getInstance().getSysList();
    }
}

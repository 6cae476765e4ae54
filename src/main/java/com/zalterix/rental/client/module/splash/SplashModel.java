/*
 * Data sources the splash presenter reads: the ad list, the platform protocol list and the system
 * info, each as an RxJava Observable.
 */
package com.zalterix.rental.client.module.splash;

import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import java.util.List;

import io.reactivex.Observable;

public interface SplashModel {

    Observable<List<AdBean>> getAdList();


    Observable<List<ProtocolBean>> getPlatformProtocolRules();

    Observable<SystemBean> getSysList();
}

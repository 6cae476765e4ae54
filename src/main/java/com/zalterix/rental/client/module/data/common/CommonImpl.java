/*
 * Declares the shared data operations: remote lookups for common problems, open cities, a city's
 * open areas and system settings, all returned as RxJava Observables. It also declares city and
 * address history, read back as Observables and written with plain void save calls.
 */
package com.zalterix.rental.client.module.data.common;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.CityListBean;
import com.zalterix.rental.client.module.data.bean.CommonProblemBean;
import com.zalterix.rental.client.module.data.bean.OpenAreaListBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;

import io.reactivex.Observable;

import java.util.List;

//公共数据接口
public interface CommonImpl {

    Observable<List<CommonProblemBean>> getCommonProblemList();

    Observable<CityListBean> getOpenCityList();

    Observable<OpenAreaListBean> getOpenAreaList(String cityAdcode);

    Observable<SystemBean> getSysList();

    Observable<List<CityBean>> getCityHistory();

    Observable<List<AreaBean>> getAddressHistory(String cityAdcode);

    void saveCity(CityBean cityBean);

    void saveArea(AreaBean areaBean);

}

/*
 * Data calls the select-car presenter needs: car levels, brands, car search, nearby franchisees,
 * price calendar and user info, each returned as an RxJava Observable, plus a plain login check.
 * Implementations decide where each result comes from.
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public interface SelectCarRepository {

    Observable<List<CarLevelBean>> getCarLevelList();

    Observable<UserBean> getUserInfo();

    /**
     * Search criteria are passed as an untyped key-to-value map.
     */
    Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> params);

    Observable<List<BrandModelBean>> getBrandList();

    /**
     * Both times are passed as strings, so the caller formats them before the request.
     */
    Observable<PriceCalendarBean> getPriceCalendar(String brandModelId, String storeId, String takeDatetime, String returnDatetime);

    Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> params);

    /**
     * Answers synchronously, with no Observable, so it can be called directly in a click handler.
     */
    boolean isLogin();
}

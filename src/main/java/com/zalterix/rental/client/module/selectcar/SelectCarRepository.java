package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

import java.util.HashMap;
import java.util.List;

import k.a.i_2;

/**
 * Data access for the car selection screen. isLogin answers at once; every other member returns an
 * i_2 of its result.
 */
public interface SelectCarRepository {

    i_2<List<CarLevelBean>> getCarLevelList();

    i_2<UserBean> getUserInfo();

    i_2<List<CarBrandModelBean>> searchCar(HashMap<String, Object> params);

    i_2<List<BrandModelBean>> getBrandList();

    /**
     * Times are passed as strings, and their format is set by the caller.
     */
    i_2<PriceCalendarBean> getPriceCalendar(String brandModelId, String storeId, String takeDatetime, String returnDatetime);

    i_2<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> params);

    boolean isLogin();
}

/*
 * Implements SelectCarRepository by delegating to the shared CarRepository and UserRepository
 * instances. Only the price-calendar call reshapes its input, into RequestParams with fixed keys;
 * every other method passes its arguments and results through unchanged.
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.car.CarRepository;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class SelectCarRepositoryImpl implements SelectCarRepository {

    @Override
    public boolean isLogin() {
        // Answered from the shared user repository's current state, with no request.
        return UserRepository.getInstance().isLoggedIn();
    }

    @Override
    public Observable<PriceCalendarBean> getPriceCalendar(String brandModelId, String storeId, String takeDatetime, String returnDatetime) {
        // takeDatetime is sent as "takeTime" and returnDatetime as "backTime", so the parameter
        // names differ from the keys the request uses.
        RequestParams params = new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .putParam("storeId", storeId)
                .putParam("takeTime", takeDatetime)
                .putParam("backTime", returnDatetime)
                .build();
        return CarRepository.getInstance().getPriceCalendar(params);
    }

    @Override
    public Observable<List<CarLevelBean>> getCarLevelList() {
        // Car levels come from CarRepository's model-list call.
        return CarRepository.getInstance().getCarModelList();
    }

    @Override
    public Observable<List<BrandModelBean>> getBrandList() {
        return CarRepository.getInstance().getBrandList();
    }

    @Override
    public Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> params) {
        // The caller's map is forwarded as the request parameters as it is.
        return CarRepository.getInstance().getNearbyFranchisee(params);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> params) {
        return CarRepository.getInstance().searchCar(params);
    }
}

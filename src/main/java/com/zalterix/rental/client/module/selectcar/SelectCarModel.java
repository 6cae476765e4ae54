/*
 * Serves the screen's data requests by handing each one to the CarRepository or UserRepository
 * singleton and returning that result directly, with no caching or threading of its own. Only the
 * price calendar call builds its own request parameters.
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.data.car.CarRepository;
import com.zalterix.rental.client.module.data.user.UserRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SelectCarModel implements SelectCarContract.IModel {

    @Override
    public Observable<List<CarLevelBean>> getCarLevelList() {
        return CarRepository.get().getCarModelList();
    }

    @Override
    public Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> params) {
        return CarRepository.get().searchCar(params);
    }

    @Override
    public boolean isLogin() {
        // Unlike the other methods, answers synchronously from UserRepository instead of returning
        // an Observable.
        return UserRepository.get().isLogin();
    }

    @Override
    public Observable<PriceCalendarBean> getPriceCalendar(String brandModelId, String storeId, String startTime, String endTime) {
        // The start and end times are sent under the keys takeTime and backTime, next to the car
        // and store IDs. All four values are put as given, so null or empty values are not checked
        // here.
        RequestParams params = new RequestParams.Builder()
            .putParam("brandModelId", brandModelId)
            .putParam("storeId", storeId)
            .putParam("takeTime", startTime)
            .putParam("backTime", endTime)
            .build();

        return CarRepository.get().getPriceCalendar(params);
    }

    @Override
    public Observable<List<BrandModelBean>> getBrandList() {
        return CarRepository.get().getBrandList();
    }

    @Override
    public Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> paramsMap) {
        return CarRepository.get().getNearbyFranchisee(paramsMap);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        return UserRepository.get().getUserInfo();
    }
}

/*
 * Turns each request's arguments into RequestParams and passes them to a repository singleton:
 * CarRepository for the price calendar, OrderRepository for the store lookup, and UserRepository
 * for the user info. The repository's Observable is returned as is. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.zalterix.rental.client.module.choosestore;

import com.zalterix.rental.client.module.data.car.CarRepository;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.util.DateUtils;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class ChooseStoreModelImpl implements ChooseStoreModel {

    @Override
    public Observable<PriceCalendarBean> getPriceCalendar(
            String brandModelId, String storeId, String takeTime, String backTime) {

        // Times arrive as strings the caller has already formatted. The presenter uses the same
        // yyyy-MM-dd HH:mm:ss pattern, so this request carries the same text form that the store
        // lookup below builds itself.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .putParam("storeId", storeId)
                .putParam("takeTime", takeTime)
                .putParam("backTime", backTime)
                .build();

        return CarRepository.getInstance().getPriceCalendar(requestParams);
    }

    @Override
    public Observable<ChooseStoreBean> getChooseStore(
            double lng, double lat, String modelId, Long takeTime, Long backTime, String adcode) {

        // Coordinates go in as doubles, and both Long times are formatted with yyyy-MM-dd
        // HH:mm:ss. For example, a takeTime at 9:05 in the morning is sent as its date followed by
        // 09:05:00.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("lng", lng)
                .putParam("lat", lat)
                .putParam("modelId", modelId)
                .putParam("takeTime", DateUtils.format(takeTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("backTime", DateUtils.format(backTime, "yyyy-MM-dd HH:mm:ss"))
                .putParam("adcode", adcode)
                .build();

        return OrderRepository.getInstance().getChooseStore(requestParams);
    }

    @Override
    public Observable<UserBean> getUserInfo(){
        return UserRepository.getInstance().getUserInfo();
    }
}

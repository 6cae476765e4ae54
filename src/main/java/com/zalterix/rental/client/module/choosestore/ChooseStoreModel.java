/*
 * Declares the three requests the store-choosing screen needs, each returned as an Observable: a
 * price calendar for a model and store with time strings, nearby stores by coordinates, Long times
 * and adcode, and the user's info.
 */
package com.zalterix.rental.client.module.choosestore;

import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;

import io.reactivex.Observable;

public interface ChooseStoreModel {

    Observable<PriceCalendarBean> getPriceCalendar(
            String brandModelId, String storeId, String takeTime, String backTime);

    Observable<ChooseStoreBean> getChooseStore(
            double lng, double lat, String modelId, Long takeTime, Long backTime, String adcode);

    Observable<UserBean> getUserInfo();

}

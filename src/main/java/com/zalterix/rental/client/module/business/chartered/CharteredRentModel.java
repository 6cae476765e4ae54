/*
 * Declares the data calls the chartered-rent presenter needs: fetching open cities by type and
 * submitting an order. Each returns an Observable that the presenter subscribes to.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

public interface CharteredRentModel {

    /**
     * The type is forwarded as the "type" request parameter.
     */
    io.reactivex.Observable<CityListBeanData> fetchCityList(int type);

    io.reactivex.Observable<String> submitOrder(RequestParams params);
}

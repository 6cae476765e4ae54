/*
 * Implements the model by handing each call to a shared repository instance. The city list goes to
 * CommonRepository and orders go to OrderRepository, and no state is kept here.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

public class CharteredRentModelImpl implements CharteredRentModel {

    @Override
    public io.reactivex.Observable<CityListBeanData> fetchCityList(int type) {
        // Wraps the type into a fresh request with one "type" parameter.
        return CommonRepository.getInstance().getOpenCity(
                new RequestParams.Builder()
                        .putParam("type", type)
                        .build());
    }

    @Override
    public io.reactivex.Observable<String> submitOrder(RequestParams params) {
        // The parameters are passed through unchanged.
        return OrderRepository.getInstance().submitCharteredOrder(params);
    }
}

package com.zalterix.rental.client.module.business.chartered;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

/**
 * Data source for the open-city list and for chartered order submission.
 */
public interface CharteredRentModel {

    k.a.i_2<CityListBeanData> fetchCityList(int type);

    k.a.i_2<String> submitOrder(RequestParams params);
}

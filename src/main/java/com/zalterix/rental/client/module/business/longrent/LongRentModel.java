package com.zalterix.rental.client.module.business.longrent;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Data access for the long-rent screen: open cities by business type, and order submission.
 */
public interface LongRentModel {
	i_2<CityListBeanData> getCities(int bizType);

	i_2<String> submitOrder(RequestParams params);
}

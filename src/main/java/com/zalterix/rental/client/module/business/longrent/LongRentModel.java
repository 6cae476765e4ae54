/*
 * Data calls the long-rent presenter needs, each returning an RxJava Observable: open cities by
 * business type, and order submission.
 */
package com.zalterix.rental.client.module.business.longrent;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface LongRentModel {
	Observable<CityListBeanData> getCities(int bizType);

	Observable<String> submitOrder(RequestParams params);
}

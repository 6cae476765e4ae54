/*
 * Implements LongRentModel by delegating to repository singletons: cities come from
 * CommonRepository with bizType sent as the "type" parameter, and the caller-built params go
 * unchanged to OrderRepository's long-rent submission.
 */
package com.zalterix.rental.client.module.business.longrent;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class LongRentModelImpl implements LongRentModel {
	@Override
	public Observable<CityListBeanData> getCities(int bizType) {
		return CommonRepository.getInstance().getOpenCity(new RequestParams.Builder()
				.putParam("type",bizType).build());
	}

	@Override
	public Observable<String> submitOrder(RequestParams params) {
		return OrderRepository.getInstance().submitLongRentOrder(params);
	}
}

/*
 * Backs both model calls with repository singletons: the city request wraps the given type as a
 * single "type" parameter for the common repository, while order submission forwards the
 * activity's filled parameters unchanged to the order repository.
 */
package com.zalterix.rental.client.module.business.enterprise;

import com.zalterix.rental.client.module.data.common.CommonRepository;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

public class EnterpriseRentModelImpl implements EnterpriseRentModel {
    @Override
    public io.reactivex.Observable<CityListBeanData> fetchCityList(int openCityType) {

        return CommonRepository.getInstance().getOpenCity(new RequestParams.Builder()
                .putParam("type", openCityType)
                .build());
    }

    @Override//租车企业租用
    public io.reactivex.Observable<String> submitOrder(RequestParams requestParams) {
        return OrderRepository.getInstance().submitEnterpriseOrder(requestParams);
    }
}

/*
 * Declares the two reactive calls the presenter makes: city list by type, and enterprise order
 * submission.
 */
package com.zalterix.rental.client.module.business.enterprise;

import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.torvato.net.RequestParams;

public interface EnterpriseRentModel {

    io.reactivex.Observable<String> submitOrder(RequestParams requestParams);

    io.reactivex.Observable<CityListBeanData> fetchCityList(int openCityType);
}

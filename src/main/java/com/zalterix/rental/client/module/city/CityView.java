/*
 * Callbacks CityActivity implements. showCurrentArea passes the located area, and showCityLists
 * passes the hot, all and history lists in that order.
 */
package com.zalterix.rental.client.module.city;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface CityView extends BaseView {

    void showCurrentArea(AreaBean area);

    void showCityLists(List<CityBean> hotCities,
                       List<CityBean> allCities, List<CityBean> historyCities);
}

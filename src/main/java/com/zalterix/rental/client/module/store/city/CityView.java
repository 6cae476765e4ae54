/*
 * Callback the presenter uses to hand the loaded hot, open and history city lists to the screen.
 */
package com.zalterix.rental.client.module.store.city;

import com.zalterix.rental.client.module.data.bean.CityBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface CityView extends BaseView {
    void showCities(List<CityBean> hotCites, List<CityBean> openCities, List<CityBean> hisCities);
}

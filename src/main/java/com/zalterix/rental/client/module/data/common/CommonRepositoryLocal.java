/*
 * Keeps the recently chosen cities and addresses in the LitePal database and reads them back
 * newest first. Saving first deletes any stored entry with the same city name, or with the same
 * address title within the same city, and then inserts the new one. Picking an item again
 * therefore moves it to the top instead of adding a duplicate. saveCity copies id into adCode
 * before storing, and getCityHistory copies adCode back into id, so the id a caller saved comes
 * back on read.
 */
package com.zalterix.rental.client.module.data.common;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CommonRepositoryLocal {

    protected CommonRepositoryLocal() {
    }


    //历史记录操作
    /**
     * 获取历史搜索城市
     *
     * @return
     */
    public Observable<List<CityBean>> getCityHistory() {

        List<CityBean> list = new ArrayList<>();
        // Newest first by id and capped at three rows; the query runs when this method is called,
        // not on subscribe, because Observable.just takes a ready value.
        List<CityBean> cityBeanList = LitePal.order("id desc").limit(3).find(CityBean.class);
        if (cityBeanList != null && cityBeanList.size() > 0) {
            for (CityBean cityBean : cityBeanList) {
                // Restores the id the caller passed to saveCity, which saveCity kept in adCode.
                cityBean.setId(cityBean.getAdCode());
                list.add(cityBean);
            }
        }
        return Observable.just(list);
    }

    /**
     * 获取历史搜索地址
     *
     * @param cityAdCode
     * @return
     */
    public Observable<List<AreaBean>> getAddressHistory(String cityAdCode) {
        List<AreaBean> list = new ArrayList<>();
        // Same three-row cap as cities, limited to the given city's rows through the cityAdcode
        // column.
        List<AreaBean> areaBeans = LitePal.order("id desc").limit(3).where("cityAdcode=?", cityAdCode).find(AreaBean.class);
        if (areaBeans != null && areaBeans.size() > 0) {
            list.addAll(areaBeans);
        }
        return Observable.just(list);
    }

    /**
     * 保存历史搜索城市
     *
     * @param cityBean
     */
    public void saveCity(CityBean cityBean) {
        if (cityBean != null) {
            List<CityBean> cityBeans = LitePal.findAll(CityBean.class);
            if (cityBeans != null && cityBeans.size() > 0) {
                for (CityBean city : cityBeans) {
                    // Compares by name, so a stored row with a null name throws here. For example,
                    // saving a city that is already stored deletes the old row, and the fresh save
                    // then becomes the newest id.
                    if (city.getName().equals(cityBean.getName())) {
                        city.delete();
                    }
                }
            }
            // Keeps the caller's id in adCode so getCityHistory can copy it back into id.
            cityBean.setAdCode(cityBean.getId());
            cityBean.save();
        }
    }

    /**
     * 保存历史搜索地址
     *
     * @param areaBean
     */
    public void saveArea(AreaBean areaBean) {
        if (areaBean != null) {
            // Only rows of the same city are checked for duplicates, so the same title saved under
            // another city is kept.
            List<AreaBean> list = LitePal.where("cityAdcode=?", areaBean.getAdcode()).find(AreaBean.class);
            if (list != null && list.size() > 0) {
                for (AreaBean old : list) {
                    // equals is called on the new bean, so a null title on it throws, while a null
                    // title on an old row just fails to match.
                    if (areaBean.getAddressTitle().equals(old.getAddressTitle())) {
                        old.delete();
                    }
                }
            }
            areaBean.save();
        }
    }
}

/*
 * Groups open areas into seven lists of AreaBean entries by category, administrative, airport,
 * car, history, hot, shopping and train, with one getter and one setter per list and no logic.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

/**
 * 已开放区域列表
 */
public class OpenAreaListBean {
    /**
     * Each list is stored on its own; nothing here merges, sorts or deduplicates entries across
     * the lists.
     */
    private List<AreaBean> administrativeOpnRecommentAreas;
    private List<AreaBean> airportOpnRecommentAreas;
    private List<AreaBean> carOpnRecommentAreas;
    /**
     * Here historyCity holds AreaBean entries, whereas CityListBean's historyCity holds CityBean
     * entries, so the two lists are not interchangeable.
     */
    private List<AreaBean> historyCity;
    private List<AreaBean> hotOpnRecommentAreas;
    private List<AreaBean> shoppingOpnRecommentAreas;
    private List<AreaBean> trainOpnRecommentAreas;
    
    /**
     * Each getter returns the stored list itself, so null means that list was never set, and
     * changes made to the returned list show in this bean.
     */
    public List<AreaBean> getAdministrativeOpnRecommentAreas() {
        return administrativeOpnRecommentAreas;
    }
    
    public List<AreaBean> getAirportOpnRecommentAreas() {
        return airportOpnRecommentAreas;
    }
    
    public List<AreaBean> getCarOpnRecommentAreas() {
        return carOpnRecommentAreas;
    }
    
    public List<AreaBean> getHistoryCity() {
        return historyCity;
    }
    
    public List<AreaBean> getHotOpnRecommentAreas() {
        return hotOpnRecommentAreas;
    }
    
    public List<AreaBean> getShoppingOpnRecommentAreas() {
        return shoppingOpnRecommentAreas;
    }
    
    public List<AreaBean> getTrainOpnRecommentAreas() {
        return trainOpnRecommentAreas;
    }
    
    public void setAdministrativeOpnRecommentAreas(List<AreaBean> administrativeOpnRecommentAreas) {
        this.administrativeOpnRecommentAreas = administrativeOpnRecommentAreas;
    }
    
    public void setAirportOpnRecommentAreas(List<AreaBean> airportOpnRecommentAreas) {
        this.airportOpnRecommentAreas = airportOpnRecommentAreas;
    }
    
    public void setCarOpnRecommentAreas(List<AreaBean> carOpnRecommentAreas) {
        this.carOpnRecommentAreas = carOpnRecommentAreas;
    }
    
    public void setHistoryCity(List<AreaBean> historyCity) {
        this.historyCity = historyCity;
    }
    
    public void setHotOpnRecommentAreas(List<AreaBean> hotOpnRecommentAreas) {
        this.hotOpnRecommentAreas = hotOpnRecommentAreas;
    }
    
    public void setShoppingOpnRecommentAreas(List<AreaBean> shoppingOpnRecommentAreas) {
        this.shoppingOpnRecommentAreas = shoppingOpnRecommentAreas;
    }
    
    public void setTrainOpnRecommentAreas(List<AreaBean> trainOpnRecommentAreas) {
        this.trainOpnRecommentAreas = trainOpnRecommentAreas;
    }
}

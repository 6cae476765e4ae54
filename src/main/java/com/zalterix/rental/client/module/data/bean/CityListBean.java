/*
 * Groups two lists of CityBean entries, historyCity and hotOpnOperateAreas, with
 * opnOperateAreaMap, kept as plain fields with getters and setters.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class CityListBean {
    private List<CityBean> historyCity;
    private List<CityBean> hotOpnOperateAreas;
    /**
     * Stored as a single String rather than a Map, so any structure in it has to be parsed by the
     * caller.
     */
    private String         opnOperateAreaMap;
    
    public List<CityBean> getHistoryCity() {
        return historyCity;
    }
    
    public List<CityBean> getHotOpnOperateAreas() {
        return hotOpnOperateAreas;
    }
    
    public String getOpnOperateAreaMap() {
        return opnOperateAreaMap;
    }
    
    public void setHistoryCity(List<CityBean> historyCity) {
        this.historyCity = historyCity;
    }
    
    public void setHotOpnOperateAreas(List<CityBean> hotOpnOperateAreas) {
        this.hotOpnOperateAreas = hotOpnOperateAreas;
    }
    
    public void setOpnOperateAreaMap(String opnOperateAreaMap) {
        this.opnOperateAreaMap = opnOperateAreaMap;
    }
}

/*
 * Stores a default price as a String and a list of SpecialPriceBean entries. It does no lookup or
 * parsing, and it returns the same list reference that was set.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class PriceCalendarBean {

    /**
     * 默认价格
     */
    private String defaultPrice;
    /**
     * 特殊定价
     */
    private List<SpecialPriceBean> specialPrice;

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public List<SpecialPriceBean> getSpecialPrice() {
        return specialPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setSpecialPrice(List<SpecialPriceBean> specialPrice) {
        this.specialPrice = specialPrice;
    }
}

package com.zalterix.rental.client.common.bean;

/**
 * 价格筛选的一个区间选项. A bound equal to AppValue.PRICE_NO_LIMIT (-1) means the range is
 * open on that side. Both bounds are compared with Integer.equals, so they must not be null.
 */
public class PriceOption {

    /**
     * 显示文字，如 "100-200元"
     */
    private String label;
    /**
     * 最低价（元/天）
     */
    private Integer lowPrice;
    /**
     * 最高价（元/天）
     */
    private Integer highPrice;

    public PriceOption() {
    }

    public PriceOption(String label, Integer lowPrice, Integer highPrice) {
        this.label = label;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
    }

    public Integer getHighPrice() {
        return highPrice;
    }

    public String getLabel() {
        return label;
    }

    public Integer getLowPrice() {
        return lowPrice;
    }

    public void setHighPrice(Integer highPrice) {
        this.highPrice = highPrice;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLowPrice(Integer lowPrice) {
        this.lowPrice = lowPrice;
    }
}

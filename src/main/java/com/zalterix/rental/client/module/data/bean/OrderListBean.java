/*
 * Holds one page of OrderBean results together with the stored load-more and refresh index
 * strings, passing the list reference in and out without copying.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class OrderListBean {

    /**
     * 加载更多索引值
     */
    private String loadMoreIndex;
    /**
     * 订单列表
     */
    private List<OrderBean> orderList;
    /**
     * 下拉刷新索引值
     */
    private String refreshIndex;

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    /**
     * Returns null when no list was set, not an empty list.
     */
    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public String getRefreshIndex() {
        return refreshIndex;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    public void setOrderList(List<OrderBean> orderList) {
        this.orderList = orderList;
    }

    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}

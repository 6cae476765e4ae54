/*
 * Holds one page of recommended models with load-more and refresh index strings, shaped like
 * OrderListBean but with RecommendListBean items, and only stores values.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class RecommendBean {

    /**
     * 加载更多索引值
     */
    private String loadMoreIndex;
    /**
     * 车型列表
     */
    private List<RecommendListBean> modelList;
    /**
     * 下拉刷新索引值
     */
    private String refreshIndex;

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    /**
     * Returns the list most recently set, or null if none was set.
     */
    public List<RecommendListBean> getModelList() {
        return modelList;
    }

    public String getRefreshIndex() {
        return refreshIndex;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    public void setModelList(List<RecommendListBean> modelList) {
        this.modelList = modelList;
    }

    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}

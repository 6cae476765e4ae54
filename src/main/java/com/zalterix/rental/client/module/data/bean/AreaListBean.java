/*
 * Pairs a section title with the AreaBean list shown under it. The constructor keeps the given
 * list reference itself, so later changes to that list show through getAreaBeans.
 */
package com.zalterix.rental.client.module.data.bean;

import java.util.List;

public class AreaListBean {
    private String title;
    private List<AreaBean> mAreaBeans;

    public AreaListBean(String title, List<AreaBean> mAreaBeans) {
        this.title = title;
        this.mAreaBeans = mAreaBeans;
    }

    public List<AreaBean> getAreaBeans() {
        return mAreaBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        mAreaBeans = areaBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

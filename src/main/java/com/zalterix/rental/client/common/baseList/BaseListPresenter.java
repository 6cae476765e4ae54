/*
 * Default list presenter whose refreshData does nothing, plus a helper that builds request
 * parameters from the action and adds a paging index only when loading more.
 */
package com.zalterix.rental.client.common.baseList;

import android.text.TextUtils;

import com.base.rxextention.mvp.BaseView;
import com.torvato.net.RequestParams;

public abstract class BaseListPresenter<V extends BaseView, M> extends BaseListContract.Presenter<V, M> {
    @Override
    public void refreshData(String action) {

    }

    // 默认拼接请求参数
    protected RequestParams getParamsMap(String action) {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("action", action)
                .build();
        // For example, "refresh" sends only action; "loadMore" with index "20" also sends
        // index=20; an empty or null index sends no index.
        if ("loadMore".equals(action) && !TextUtils.isEmpty(getDownIndex())) {
            requestParams.putParam("index", getDownIndex());
        }
        return requestParams;
    }

    /**
     * 下标处理
     */
    protected abstract String getDownIndex();
}

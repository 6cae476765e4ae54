/*
 * Loads pages of orders for the order list fragment and keeps the paging cursor between calls.
 * Each response is handed to the view, and then its loadMoreIndex is stored for the next request.
 * Example: after a reset, a refresh sends null and receives "A"; the next loadMore sends "A".
 * Nothing is requested without a token.
 */
package com.zalterix.rental.client.module.main.order;

import android.text.TextUtils;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RetrofitRequestTool;

/**
 * @Description：订单列表presenter
 */
public class OrderListPresenter extends OrderListBasePresenter {

    /**
     * 每页分页的index，第一页为空，第二页需要第一页请求的index
     */
    private String loadMoreIndex;

    /**
     * 请求订单列表数据
     */
    public void loadOrders(String action) {
        // With an empty token nothing is subscribed, so the view gets neither data nor the
        // refreshAndLoadComplete callback.
        if (isLoggedIn()) {
            // doAfterTerminate calls refreshAndLoadComplete with the same action whether the
            // request completes or fails.
            addComposites(
                    mModelImpl.requestOrderList(action, loadMoreIndex)
                            .takeUntil(withRxLifecycle())
                            .compose(RxSchedulers.ioToMain())
                            .doAfterTerminate(() -> mViewImpl.refreshAndLoadComplete(action))
                            .subscribe(orderListBean -> {
                                mViewImpl.showOrderList(orderListBean);
                                // The view is updated first. A null bean leaves the cursor
                                // unchanged, so the next loadMore asks for the same page again.
                                if (orderListBean != null) {
                                    loadMoreIndex = orderListBean.getLoadMoreIndex();
                                }
                            }, withOnError())
            );
        }
    }

    @Override
    protected OrderListModel createModel() {
        return new OrderListModelImpl();
    }

    /**
     * 是否已经登录
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken());
    }

    /**
     * 重置loadMoreIndex:当用户下拉刷新的时候
     */
    public void resetLoadMoreIndex() {
        loadMoreIndex = null;
    }
}

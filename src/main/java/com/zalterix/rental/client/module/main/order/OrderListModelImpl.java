/*
 * Wraps the page request in RequestParams and hands it to the OrderRepository singleton. The
 * action goes under "action" and the cursor under "index", and the repository's Observable is
 * returned unchanged.
 */
package com.zalterix.rental.client.module.main.order;

import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * @Description：订单列表model实现
 */
public class OrderListModelImpl implements OrderListModel {

    /**
     * 请求订单列表数据
     */
    @Override
    public Observable<OrderListBean> requestOrderList(String action, String loadMoreIndex) {
        // loadMoreIndex is null for the first page after a reset and is passed to putParam as
        // given.
        return OrderRepository.getInstance()
                .getOrderList(
                        new RequestParams.Builder()
                                .putParam("action", action)
                                .putParam("index", loadMoreIndex)
                                .build()
                );
    }
}

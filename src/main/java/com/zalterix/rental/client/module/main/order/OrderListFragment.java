/*
 * Shows the signed-in user's orders as a paged list inside a pull-to-refresh layout and opens an
 * order's detail screen when a row is tapped. Pull-to-refresh empties the adapter, has
 * OrderListPresenter reset its page cursor and asks it for the first page. Load-more asks for the
 * page after the stored cursor. The presenter sends each page back through showOrderList, which
 * appends it. Loading depends on a non-empty network token: without one, initUI opens the login
 * screen; with one, every onResume starts a fresh refresh.
 */
package com.zalterix.rental.client.module.main.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.main.order.adapter.OrderListAdapter;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.torvato.net.RetrofitRequestTool;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Description：订单列表fragment
 */
public class OrderListFragment extends AppBaseFragment<OrderListPresenter> implements OrderListView, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by OrderListFragment_ViewBinding from the inflated layout and set to null again by its
     * unbind.
     */
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;

    @BindView(R.id.refreshLayout_order_list)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built in initUI. The refresh, load-more and row-click callbacks all use it.
     */
    private OrderListAdapter mAdapter;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * 是否已经登录
     */
    public boolean isLoggedIn() {
        // A null token and an empty token both count as logged out. OrderListPresenter.isLoggedIn
        // applies the same test before it sends any request.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A bad position or a row that is not an OrderBean throws. The exception is caught and
        // only printed, so the tap does nothing.
        try {
            OrderBean orderBean = (OrderBean) adapter.getData().get(position);
            if (orderBean != null) {
                OrderDetailActivity.start(getContext(), orderBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initUI(View rootView) {

        mAdapter = new OrderListAdapter();
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mAdapter.setOnItemClickListener(this);
        // Inflated with no parent. Once set on the adapter, it is what the list shows while the
        // data is empty, for example right after onRefresh clears it.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_photo, null, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.empty_order);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.pic_order);
        mAdapter.setEmptyView(emptyView);
        mRvOrderList.setAdapter(mAdapter);

        // This only starts the login screen and does not stop the setup above. Orders load later,
        // in onResume, once a token exists.
        if (!isLoggedIn()) {
            LoginActivity.launch(getContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the next page. The presenter sends the cursor it saved from the previous
        // response.
        mPresenter.loadOrders("loadMore");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters here: the rows are cleared and the cursor is reset to null before the
        // request. Otherwise the first page would be appended under the old rows, or the request
        // would ask for a later page.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.resetLoadMoreIndex();
        mPresenter.loadOrders("refresh");
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        // A null bean or a null list adds nothing. After a refresh that leaves the adapter empty,
        // so the empty view shows.
        if (orderListBean != null && orderListBean.getOrderList() != null) {
            mAdapter.addData(orderListBean.getOrderList());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            // Calls onRefresh directly so the list reloads on every return to this screen, for
            // example after logging in or leaving order detail.
            mRefreshLayout.autoRefreshAnimationOnly();
            onRefresh(mRefreshLayout);
        }
    }
}

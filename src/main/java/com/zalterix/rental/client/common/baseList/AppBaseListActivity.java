/*
 * Base activity for list screens: it connects a RecyclerView and its adapter to a presenter and,
 * if a subclass supplies one, to a pull-to-refresh layout. initUI runs initRecyclerView, which
 * sets the layout manager, stores the subclass adapter in mAdapter, attaches an empty view and
 * registers this activity as the refresh and load-more listener. A pull down clears the adapter
 * and calls refreshData("refresh"), and a pull up calls refreshData("loadMore"). The presenter
 * replies through setList or addData, then refreshAndLoadComplete, which ends whichever gesture
 * matches the action.
 */
package com.zalterix.rental.client.common.baseList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * P is the presenter that receives refreshData calls, and T is the row type shared by the adapter
 * and the setList and addData lists.
 */
public abstract class AppBaseListActivity<P extends BaseListContract.Presenter, T> extends AppBaseActivity<P>
        implements BaseListContract.IView<T>, OnRefreshLoadMoreListener {
    /**
     * Stays null until initRecyclerView runs with a non-null RecyclerView, so setList, addData and
     * onRefresh check it and do nothing while it is null.
     */
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    protected void initUI(View view) {
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化RecyclerView
     */

    protected void initRecyclerView() {
        // A null RecyclerView skips the layout manager, the adapter and the listener, so the list
        // callbacks become no-ops.
        if (getRecyclerView() == null) {
            return;
        }
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // getListAdapter is called only here, so the adapter it returns at this point is the one
        // every later data call uses.
        mAdapter = getListAdapter();
        View emptyView = getEmptyView();
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
        // With the default getRefreshLayout, the list shows but no refresh or load-more listener
        // is registered.
        if (getRefreshLayout() == null) {
            return;
        }
        // The activity serves as both the refresh and the load-more listener, so both gestures
        // arrive at onRefresh and onLoadMore below.
        getRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    /**
     * 获取RecyclerView
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * 获取List Adapter
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getListAdapter();

    /**
     * 获取列表布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 获取空数据布局ID
     */
    protected int getEmptyLayoutId() {
        return R.layout.layout_empty_photo;
    }

    /**
     * 获取列表空数据文字
     */
    protected String getEmptyText() {
        return getString(R.string.no_data);
    }

    /**
     * 获取列表空数据图片
     */
    protected int getEmptyDrawable() {
        return R.drawable.empty_yhuij;
    }

    /**
     * 获取空数据布局
     */
    protected View getEmptyView() {
        // The RecyclerView is passed as parent only for layout parameters and the view is not
        // attached. The layout must contain tv_empty and iv_empty, or the calls below fail on a
        // null view.
        View emptyView = LayoutInflater.from(this).inflate(getEmptyLayoutId(), getRecyclerView(), false);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(getEmptyText());
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        imageView.setImageResource(getEmptyDrawable());
        return emptyView;
    }

    /**
     * 获取下拉刷新
     */
    @Override
    public RefreshLayout getRefreshLayout() {

        // The default null turns off refresh completion, load-more completion and, in
        // initRecyclerView, the refresh and load-more listener.
        return null;
    }

    /* 上拉加载 */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike onRefresh, this keeps the current rows, so the presenter can append the next page
        // with addData.
        mPresenter.refreshData("loadMore");
    }

    /* 下拉刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mAdapter == null) {
            return;
        }
        // getData is the adapter's own list, so it is cleared in place and the adapter is notified
        // before the new request, and old rows are gone before the reply arrives.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshData("refresh");
    }

    @Override
    public void setList(List<T> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    @Override
    public void addData(List<T> list) {
        if (mAdapter != null) {
            mAdapter.addData(list);
        }
    }

    @Override
    public void loadMoreComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void refreshAndLoadComplete(String action) {
        // Only the exact string "loadMore" ends load-more, and any other action, including null,
        // ends the refresh. For example, "refresh" calls finishRefresh.
        if (!"loadMore".equals(action)) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void refreshComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }
}

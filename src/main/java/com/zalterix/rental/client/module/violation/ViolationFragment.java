/*
 * Shows one violation list page, of the type passed through its arguments, inside a
 * pull-to-refresh layout that also pages. Refresh empties the list and the presenter's paging
 * cursor before asking for the first page, and load-more asks for the next page with the kept
 * cursor. Every loaded page is appended by onViolationLoaded, and tapping a row opens the detail
 * screen with that row's id.
 */
package com.zalterix.rental.client.module.violation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.module.data.bean.VehicleViolations;
import com.zalterix.rental.client.module.data.bean.ViolationBean;
import com.zalterix.rental.client.module.violation.adapter.ViolationAdapter;
import com.zalterix.rental.client.module.violation.violationdetail.ViolationDetailActivity;
import com.torvato.net.RetrofitRequestTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ViolationFragment extends AppBaseFragment<ViolationPresenter> implements ViolationView,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    @BindView(R.id.rv_violation_list)
    RecyclerView mRvViolationList;
    @BindView(R.id.refreshLayout_violation_list)
    SmartRefreshLayout mRefreshLayoutViolaitonList;

    private ViolationAdapter adapter;
    private int type;

    /**
     * The type is stored under the key PARAMS and read back in getArgumentsData, so both places
     * must use the same key.
     */
    public static ViolationFragment newInstance(int type) {
        Bundle args = new Bundle();
        ViolationFragment fragment = new ViolationFragment();
        args.putInt("PARAMS", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViolationLoaded(ViolationBean bean) {
        // Results are appended and never replace what is shown, so the list grows page by page. A
        // missing bean or a missing list adds nothing.
        if (bean != null && bean.getVehicleViolationsLogVO() != null) {
            adapter.addData(bean.getVehicleViolationsLogVO());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The listener's adapter parameter hides the field. The cast assumes the listener is
        // attached only to this fragment's ViolationAdapter, whose items are VehicleViolations.
        VehicleViolations vehicleViolations = (VehicleViolations) adapter.getData().get(position);
        ViolationDetailActivity.start(getActivity(), vehicleViolations.getId());
    }

    @Override
    protected void getArgumentsData(Bundle args) {
        super.getArgumentsData(args);
        this.type = getArguments().getInt("PARAMS");
    }

    @Override
    protected RefreshLayout getRefreshLayout() {
        return mRefreshLayoutViolaitonList;
    }

    @Override
    protected void initUI(View contentView) {
        adapter = new ViolationAdapter(getContext());
        mRvViolationList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvViolationList.setAdapter(adapter);

        mRefreshLayoutViolaitonList.setOnRefreshListener(this);
        mRefreshLayoutViolaitonList.setOnLoadMoreListener(this);
        mRefreshLayoutViolaitonList.setEnableLoadMore(true);
        // autoRefresh starts the first load through onRefresh, which is why initData fetches
        // nothing.
        mRefreshLayoutViolaitonList.autoRefresh();

        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener(this);

        // With no stored token, the refresh indicator is closed at once.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken())) {
            mRefreshLayoutViolaitonList.finishRefresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the cursor kept from the previous page. If that page failed, the cursor is
        // unchanged and the same page is requested again.
        mPresenter.loadViolations(type, "loadMore");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the items and the cursor before fetching makes a refresh start from the first
        // page. Without resetIndexTime, the request would continue after the last loaded page and
        // the list would start mid-way.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.resetIndexTime();
        mPresenter.loadViolations(type, "refresh");
    }

    @Override
    protected ViolationPresenter createPresenter() {
        return new ViolationPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_violation_list;
    }
}

/*
 * Shows one deposit type for an order: a header with label, total and status, plus a list of log
 * entries. newInstance stores the arguments and getArgumentsData reads them back. initData then
 * asks the presenter to load, and the presenter calls back into showDepositDetail, which fills the
 * header and the list adapter.
 */
package com.zalterix.rental.client.module.order.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.module.data.bean.DepositDetailBean;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.utils.StringUtils;

public class DepositDetailFragment extends AppBaseFragment<DepositDetailPresenter>
        implements DepositDetailView, com.chad.library.adapter.base.listener.OnItemClickListener {

    @BindView(R.id.tv_deposit_tag) TextView mTvDepositTag;
    @BindView(R.id.tv_amount) TextView mTvAmount;
    @BindView(R.id.tv_deposit_status) TextView mTvDepositStatus;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_deduct_detail) TextView mTvDeductDetail;

    private String orderId;
    private int type;


    public static DepositDetailFragment newInstance(String orderId, int type, int sourceType) {
        Bundle args = new Bundle();
        DepositDetailFragment fragment = new DepositDetailFragment();
        // "PARAMS" carries the deposit type, 1 or 2 as chosen by the pager.
        args.putInt("PARAMS", type);
        args.putString("KEY_ORDER_ID", orderId);
        args.putInt("KEY_SOURCE_TYPE", sourceType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected DepositDetailPresenter createPresenter() {
        return new DepositDetailPresenter();
    }

    private DepositLogAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_deposit_detail;
    }

    @Override
    protected void getArgumentsData(Bundle savedInstanceState) {
        super.getArgumentsData(savedInstanceState);
        if(getArguments()!=null){
            // A missing type defaults to 0, which is still passed on as the request's deposit
            // type.
            type=getArguments().getInt("PARAMS",0);
            orderId=getArguments().getString("KEY_ORDER_ID");
            getArguments().getInt("KEY_SOURCE_TYPE");
        }
        // Relies on the base class having created mPresenter before this runs.
        mPresenter.setType(type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an order id no request is made, and the list keeps showing its empty view.
        if(orderId!=null){
            mPresenter.requestDepositDetail(orderId,type);
        }
    }

    @Override
    protected void initUI(View view) {
        adapter = new DepositLogAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The empty layout stays visible until setList gives the adapter items.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showDepositDetail(DepositDetailBean deposit) {
        // A null payload leaves the previous header and list in place.
        if(deposit==null)
            return;
        // Any depositType other than 1 gets the second label, for example 2 and also 0.
        mTvDepositTag.setText(deposit.getDepositType()==1?"车辆押金":"违章押金");
        PriceFormatter.setPriceText(mTvAmount,deposit.getAllAmount());
        mTvDepositStatus.setText(StringUtils.nullToEmpty(deposit.getDepositStatus()));
        // Uses adapter, so initUI must have run before a response arrives.
        adapter.setList(deposit.getList());
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
    }
}

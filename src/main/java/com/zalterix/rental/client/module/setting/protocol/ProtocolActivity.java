/*
 * Lists the platform's agreement documents and opens the tapped one in WebActivity with its title
 * and URL. initData asks ProtocolPresenter to load the list, and onProtocolsLoaded puts the result
 * into the adapter. initUI sets up the title bar, a vertical list with dividers, and this activity
 * as the item click listener. onProtocolsLoaded uses the adapter that initUI creates, so the
 * adapter must exist before results arrive.
 */
package com.zalterix.rental.client.module.setting.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.zalterix.rental.client.module.setting.protocol.adapter.ProtocolAdapter;
import com.zalterix.rental.client.module.web.WebActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ProtocolActivity extends AppBaseActivity<ProtocolPresenter> implements ProtocolView, com.chad.library.adapter.base.listener.OnItemClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }

    @BindView(R.id.title)
    CommonTitleBar title;
    @BindView(R.id.rv_protocol)
    RecyclerView mRvProtocol;
    private ProtocolAdapter adapter;
    private List<ProtocolBean> listProtocol = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadProtocols();
    }

    @Override
    protected void initUI(View contentView) {
        title.setListener((view, action, extra) -> {
            // title bar left button
            if (action == 2) {
                finish();
            }
        });
        //获取协议规则
        listProtocol = getIntent().getParcelableArrayListExtra("PARAMS");

        // The adapter starts empty, and rows appear only after onProtocolsLoaded supplies data.
        adapter = new ProtocolAdapter(ProtocolActivity.this);
        mRvProtocol.setLayoutManager(new LinearLayoutManager(ProtocolActivity.this));
        mRvProtocol.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(ProtocolActivity.this, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(this);
        mRvProtocol.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected ProtocolPresenter createPresenter() {
        return new ProtocolPresenter();
    }

    @Override
    public void onProtocolsLoaded(List<ProtocolBean> list) {
        // setList replaces the adapter's data with the loaded list, and notifyDataSetChanged then
        // redraws every row.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Reads the adapter's current data, so index i matches the tapped row. The row's title and
        // URL are passed to WebActivity.
        List<ProtocolBean> myData = (List<ProtocolBean>) baseQuickAdapter.getData();
        WebActivity.start(ProtocolActivity.this, myData.get(i).getTitle(), myData.get(i).getUrl());
    }
}

/*
 * Message list screen built on AppBaseListActivity. The hooks it overrides give the base class its
 * layout, recycler view, refresh layout, adapter, empty text and drawable, and presenter. Every
 * onResume calls autoRefresh, so the list reloads on first display and again after returning from
 * a message. Tapping a message opens its link in WebActivity and asks the presenter to mark it
 * read. The title bar's left button closes the screen.
 */
package com.zalterix.rental.client.module.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.baseList.AppBaseListActivity;
import com.zalterix.rental.client.module.data.bean.MessageCenterBean;
import com.zalterix.rental.client.module.web.WebActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description：消息中心页面
 */
public class MessageCenterActivity extends AppBaseListActivity<MessageCenterPresenter, MessageCenterBean>
        implements MessageCenterView<MessageCenterBean>, OnItemClickListener {

    /**
     * These three fields are filled by MessageCenterActivity_ViewBinding. mRvOrderList holds the
     * message list, R.id.rv_message_list.
     */
    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.rv_message_list)
    RecyclerView mRvOrderList;

    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Starts this screen with a plain intent, without extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View rootView) {
        // The base setup runs before the click listener is attached to mAdapter below.
        super.initUI(rootView);
        mTitle.setListener((v, action, extra) -> {
            // Other title bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row's bean is not changed here. The read icon only changes once a later refresh,
        // such as the one in onResume, reloads the data.
        MessageCenterBean item = (MessageCenterBean) adapter.getData().get(position);
        WebActivity.start(MessageCenterActivity.this, getString(R.string.message_detail), item.getLinkUrl());
        // Runs after the web page is started. Its result is ignored and its errors go to
        // withOnError.
        mPresenter.markAsRead(item.getId());
    }

    @Override
    protected int getEmptyDrawable() {
        // A transparent color is used as the empty image, so the empty state shows only the
        // no_data text.
        return R.color.transparent;
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvOrderList;
    }

    @Override
    protected BaseQuickAdapter<MessageCenterBean, BaseViewHolder> getListAdapter() {
        // A new MessageListAdapter is created on each call.
        return new MessageListAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so no separate initial load is needed.
        mRefreshLayout.autoRefresh();
    }
}

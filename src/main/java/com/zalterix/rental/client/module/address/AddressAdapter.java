/*
 * Renders grouped area lists, where each row shows a group title and a wrapping set of tags, one
 * tag per area in that group's list. A tap on a tag looks up the area at the tapped position in
 * the same list and passes it to the listener set through setOnClickFlowTagListener, if there is
 * one.
 */
package com.zalterix.rental.client.module.address;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.AreaListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AreaListBean, BaseViewHolder> {

    interface ClickFlowTagListener {
        void onItemClick(AreaBean item);
    }

    /**
     * Public and nullable, and read on every tap rather than at bind time, so a listener set after
     * rows are bound still receives clicks.
     */
    public ClickFlowTagListener mTagListener;

    public AddressAdapter(int layoutResId, List<AreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaListBean item) {
        TagFlowLayout tagFlowLayout = holder.getView(R.id.flow_layout);
        holder.setText(R.id.tv_index, item.getTitle());
        // A new tag adapter is built on every bind, so a recycled row never keeps tags from the
        // group it showed before.
        TagAdapter<AreaBean> tagAdapter = new TagAdapter<AreaBean>(item.getAreaBeans()) {
            @Override
            public View getView(FlowLayout parent, int position, AreaBean cityBean) {
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_address, tagFlowLayout, false);
                tv.setText(cityBean.getAddressTitle());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // The position indexes the same getAreaBeans() list that fed the tag adapter, so a tag and
        // its area stay matched as long as that list is not changed after binding.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (mTagListener != null) {
                mTagListener.onItemClick(item.getAreaBeans().get(position));
            }

            return false;
        });
    }

    public void setOnClickFlowTagListener(ClickFlowTagListener listener) {
        this.mTagListener = listener;
    }
}

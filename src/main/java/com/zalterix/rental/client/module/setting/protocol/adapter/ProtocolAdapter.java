/*
 * Renders each ProtocolBean as one item_protocol row that shows only its title. The row layout is
 * passed to the base adapter, and clicks are handled by whichever listener the activity sets on
 * the adapter.
 */
package com.zalterix.rental.client.module.setting.protocol.adapter;

import android.content.Context;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProtocolAdapter extends BaseQuickAdapter<ProtocolBean, BaseViewHolder> {
    public ProtocolAdapter(Context context) {
        super(R.layout.item_protocol);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProtocolBean item) {
        //title
        holder.setText(R.id.tv_title,item.getTitle());
    }
}

package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.R;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Each row is a single string, passed through StringUtils.nullToEmpty before it is set on tv_record.
 */
public class InvationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InvationAdapter() {
        super(R.layout.item_invation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_record, StringUtils.nullToEmpty(item));
    }
}

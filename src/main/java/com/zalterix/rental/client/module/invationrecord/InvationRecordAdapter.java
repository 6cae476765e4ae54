/*
 * Shows each mobile-number string as one row, using the item_invation_record layout and its
 * tv_record text view.
 */
package com.zalterix.rental.client.module.invationrecord;

import com.zalterix.rental.client.R;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InvationRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InvationRecordAdapter() {
        super(R.layout.item_invation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item is shown as empty text.
        helper.setText(R.id.tv_record, StringUtils.nullToEmpty(item));
    }
}

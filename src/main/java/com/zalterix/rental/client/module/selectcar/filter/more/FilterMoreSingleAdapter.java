/*
 * Single-select adapter over key/value pairs that marks as selected the row whose key equals the
 * stored selection.
 */
package com.zalterix.rental.client.module.selectcar.filter.more;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 单选筛选
 */

public class FilterMoreSingleAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {
    private String mSelectedType;

    public FilterMoreSingleAdapter() {
        super(R.layout.item_price_filter);
    }

    public void selectType(String type) {
        // Picking the selected key again clears it to null, so a second tap deselects. Picking
        // another key replaces it. A null type throws NullPointerException.
        mSelectedType = type.equals(mSelectedType) ? null : type;
    }

    public String getSelectedType() {
        return mSelectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        TextView tvPrice = helper.itemView.findViewById(R.id.tv_price);
        tvPrice.setText(item.getValue());
        tvPrice.setSelected(item.getKey().equals(mSelectedType));
    }
}

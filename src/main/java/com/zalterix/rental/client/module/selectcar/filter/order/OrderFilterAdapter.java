/*
 * Binds each sort option to a row from item_filter_order, showing its value as text and showing
 * the check image only on the row whose key equals the stored selected type. The selection is a
 * single string set from outside, and rows reflect a change only after a notify call.
 */
package com.zalterix.rental.client.module.selectcar.filter.order;

import android.view.View;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderFilterAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {
    private String selectedType;

    public OrderFilterAdapter() {
        super(R.layout.item_filter_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        helper.setText(R.id.tv_type, item.getValue());
        ImageView imageView = helper.itemView.findViewById(R.id.iv_select);
        // equals is called on the item key, so a null selectedType marks no row, while every key
        // must be non-null.
        imageView.setVisibility(item.getKey().equals(selectedType) ? View.VISIBLE : View.GONE);
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }
}

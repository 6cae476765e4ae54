/*
 * Grid adapter with at most one selected item, stored as the item key in selectedValue. Rows
 * compare their key to that value when drawn.
 */
package com.zalterix.rental.client.module.selectcar.filter.more;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SingleSelectFilterAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {
    private String selectedValue; // 存储当前选中的值

    public SingleSelectFilterAdapter() {
        super(R.layout.item_price_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        TextView tvCatalog = helper.itemView.findViewById(R.id.tv_price);
        tvCatalog.setText(item.getValue());
        tvCatalog.setSelected(item.getKey().equals(selectedValue));
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void toggleValue(String value) {
        // Tapping the selected key clears it; any other key replaces it. For example, with "less"
        // selected, toggling "less" gives null and toggling "more" gives "more". The value must
        // not be null.
        selectedValue = value.equals(selectedValue) ? null : value;
    }
}

/*
 * Binds each price preset to a grid cell from item_price_filter, showing its label and marking the
 * cell selected only when both its low and high bounds equal the stored range. The range is set
 * from outside through setSelectedRange, and cells redraw only after a notify call.
 */
package com.zalterix.rental.client.module.selectcar.filter.price;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.bean.PriceOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PriceFilterAdapter extends BaseQuickAdapter<PriceOption, BaseViewHolder> {
    private Integer selectedHighPrice;
    private Integer selectedLowPrice;

    public PriceFilterAdapter() {
        super(R.layout.item_price_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceOption item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_price);
        textView.setText(item.getLabel());
        // equals is called on the item's bounds, so those must be non-null, while a null stored
        // bound matches nothing. For example, the range (100, 200) selects only "100-200元".
        textView.setSelected(item.getHighPrice().equals(selectedHighPrice) && item.getLowPrice().equals(selectedLowPrice));
    }

    public void setSelectedRange(Integer lowPrice, Integer highPrice) {
        this.selectedLowPrice = lowPrice;
        this.selectedHighPrice = highPrice;
    }
}

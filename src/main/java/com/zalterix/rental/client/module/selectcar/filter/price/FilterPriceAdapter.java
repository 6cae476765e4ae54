/*
 * Shows the price-range options as text rows and marks a row selected only when both its low and
 * high bounds equal the stored min and max. selectType only stores the range without refreshing,
 * so rows reflect it only when they are next bound.
 */
package com.zalterix.rental.client.module.selectcar.filter.price;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.bean.PriceOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 车辆价格筛选器
 */
public class FilterPriceAdapter extends BaseQuickAdapter<PriceOption, BaseViewHolder> {

    /**
     * 当前选中的价格区间
     */
    private Integer mMin;
    private Integer mMax;


    public FilterPriceAdapter() {
        super(R.layout.item_price_filter);
    }

    public void selectType(Integer min, Integer max) {
        mMin = min;
        mMax = max;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceOption item) {
        TextView tvPrice = helper.itemView.findViewById(R.id.tv_price);
        tvPrice.setText(item.getLabel());
        // The stored bounds are compared with equals, so a null stored bound matches no row; for
        // example, min 0 and max 100 select only the option whose low price is 0 and whose high
        // price is 100.
        boolean isSelect = item.getHighPrice().equals(mMax) && item.getLowPrice().equals(mMin);
        tvPrice.setSelected(isSelect);
    }
}

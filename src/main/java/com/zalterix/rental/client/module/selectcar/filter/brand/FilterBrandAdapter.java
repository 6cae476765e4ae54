/*
 * Binds brand rows into item_car_brand and marks as selected the row whose id equals the stored
 * selection.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 车品牌适配器
 */

public class FilterBrandAdapter extends BaseQuickAdapter<BrandModelBean, BaseViewHolder> {
    private String mSelectedType;

    public FilterBrandAdapter() {
        super(R.layout.item_car_brand);
    }

    /**
     * Replaces the selection without toggling, and null leaves no row selected. Rows show the
     * change only after rebinding.
     */
    public void selectType(String type) {
        mSelectedType = type;
    }

    public String getSelectedType() {
        return mSelectedType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModelBean item) {
        helper.setText(R.id.tv_brand, item.getName());
        helper.getView(R.id.rl_item).setSelected(item.getId().equals(mSelectedType));
    }
}

/*
 * Binds each brand's name into a row of item_car_brand, loads its icon from the picture URL with
 * Glide, and marks as selected the one row whose id equals selectedBrandId.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BrandListAdapter extends BaseQuickAdapter<BrandModelBean, BaseViewHolder> {
    private String selectedBrandId;

    public BrandListAdapter() {
        super(R.layout.item_car_brand);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandModelBean item) {
        holder.setText(R.id.tv_brand, item.getName());
        // getId() must be non-null here; a null selectedBrandId leaves every row unselected.
        holder.getView(R.id.rl_item).setSelected(item.getId().equals(selectedBrandId));

        ImageView imageView = holder.findView(R.id.iv_icon);
        Glide.with(getContext())
                .load(item.getPicUrl())
                .into(imageView);
    }

    /**
     * Only stores the id; the caller must refresh the adapter, as FilterBrandPop does after a
     * brand click.
     */
    public void setSelectedBrandId(String selectedBrandId) {
        this.selectedBrandId = selectedBrandId;
    }
}

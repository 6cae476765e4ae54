/*
 * Renders the header node of the car store list. It loads the car picture with Glide, shows the
 * brand-model name, and fills a description from the car_des string resource. CarStoreListAdapter
 * sends CarBrandModelBean nodes here because both sides use view type 0.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carstore;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 车型信息（列表头部）
 */
public class CarBrandInfoProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the 0 that CarStoreListAdapter.getItemType returns for CarBrandModelBean, or
        // the header node finds no provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_car_img_horizental;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CarBrandModelBean item = (CarBrandModelBean) baseNode;
        if (item != null) {
            Glide.with(getContext()).load(item.getPicUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_car));
            baseViewHolder.setText(R.id.tv_car_brand, StringUtils.nullToEmpty(item.getBrandModelName()));
            // Transmission key, seats and engine capacity are filled into car_des by position, so
            // their order must follow its placeholders.
            baseViewHolder.setText(R.id.tv_car_des,
                    String.format(context.getString(R.string.car_des), item.getTransKey(), item.getSeats(), item.getEngineCapacity()));
        }

    }

    @Override
    public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, BaseNode baseNode, int i) {

    }
}

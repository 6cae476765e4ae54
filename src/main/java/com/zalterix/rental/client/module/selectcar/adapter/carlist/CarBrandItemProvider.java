/*
 * Renders a car brand-model node as a row with a picture loaded through Glide from the bean's
 * picture URL and its brand-model name. It also shows a description made by filling the car_des
 * string resource with the transmission key, seat count and engine capacity; tapping the row does
 * nothing.
 */
package com.zalterix.rental.client.module.selectcar.adapter.carlist;

import android.view.View;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarBrandItemProvider extends BaseNodeProvider {


    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on the adapter routing only brand-model nodes here, through view type 0.
        CarBrandModelBean bean = (CarBrandModelBean) data;
        if (null == bean) return;
        Glide.with(getContext())
                .load(bean.getPicUrl())
                .into(((ImageView) helper.getView(R.id.iv_car)));

        helper.setText(R.id.tv_car_brand, StringUtils.nullToEmpty(bean.getBrandModelName()));
        helper.setText(R.id.tv_car_des, String.format(context.getString(R.string.car_des),
                bean.getTransKey(), bean.getSeats(), bean.getEngineCapacity()));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data,
                  int position) {
    }

    @Override
    public int getItemViewType() {
        // Must match the 0 that CarListAdapter.getItemType returns for brand-model nodes, or these
        // rows get no provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_car_img_horizental;
    }
}

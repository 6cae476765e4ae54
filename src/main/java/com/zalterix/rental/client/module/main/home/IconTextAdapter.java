/*
 * Binds OrderItem entries into item_icon_text rows, showing the name as text.
 */
package com.zalterix.rental.client.module.main.home;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.OrderItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IconTextAdapter extends BaseQuickAdapter<OrderItem,BaseViewHolder> {

    public IconTextAdapter() {
        super(R.layout.item_icon_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        helper.setText(R.id.tv_name, item.getName());
        // getStatus is used directly as a drawable resource id, so it must hold a valid resource
        // id.
        helper.setImageResource(R.id.iv_img, item.getStatus());
    }
}
